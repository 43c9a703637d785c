/*
 * Hosts the main screen: one fragment container driven by a bottom navigation bar whose tabs keep
 * their own saved fragment stacks, with banner views stacked above the bar. onCreate rebuilds
 * large saved state from disk, sends the user to login when there is no session, and then wires
 * the view models' live data and fragment-result keys to navigation, relaunch and banner
 * visibility. A tab change goes through setRootTabFragment, which saves the outgoing fragment into
 * a per-menu-item back stack and then restores or builds the incoming one. New intents pass
 * through handleFcmIntent for campaign broadcasts and then handleIntent, which resolves a deep
 * link to a tab, a chat or a fragment. The container's bottom margin is recomputed whenever the
 * back stack or a banner's visibility changes.
 */
package com.telravia.mobile.presentation.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.GestureDetector
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.telravia.core.android.fragment.FragmentWId
import com.telravia.core.android.hideSoftInputFromWindow
import com.telravia.mobile.R
import com.telravia.mobile.databinding.ActivityMainBinding
import com.telravia.mobile.domain.IChats
import com.telravia.mobile.domain.ITasks
import com.telravia.mobile.domain.logger.DebugLogger
import com.telravia.mobile.domain.repository.LargeStateRepository
import com.telravia.mobile.model.filter.CustomerType
import com.telravia.mobile.presentation.app.view.banner.AutoPaymentErrorVM
import com.telravia.mobile.presentation.app.view.banner.FrozenAccountVM
import com.telravia.mobile.presentation.app.view.banner.LicenseExpirationVM
import com.telravia.mobile.presentation.app.utils.replace
import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import com.telravia.mobile.presentation.app.view.nav.BottomNavigationExtendedView
import com.telravia.mobile.presentation.fcm.helpers.CurrentFragmentState
import com.telravia.mobile.presentation.fcm.helpers.CurrentFragmentState.CurrentFragment.ChatFragment
import com.telravia.mobile.presentation.fcm.receivers.CampaignNotificationReceiver
import com.telravia.mobile.presentation.impl.ILoginActivityImpl
import com.telravia.mobile.presentation.impl.INewsImpl
import com.telravia.mobile.presentation.impl.ISecurityImpl
import com.telravia.mobile.presentation.impl.IV11PromoImpl
import com.telravia.mobile.presentation.impl.IYearResultsImpl
import com.telravia.mobile.presentation.impl.InfoBannerNavDelegate
import com.telravia.mobile.presentation.login.LoginActivity
import com.telravia.mobile.presentation.main.chats.demo.ChatsDemoFragment
import com.telravia.mobile.presentation.main.chats.list.ChatsListFragment
import com.telravia.mobile.presentation.main.view.observeViewModel
import com.telravia.mobile.presentation.main.chats.list.FrozenChatsListFragment
import com.telravia.mobile.presentation.main.common.BaseNavDelegate
import com.telravia.mobile.presentation.main.customerpager.CustomerPagerFragment
import com.telravia.mobile.presentation.main.customerpager.CustomerPagerVM
import com.telravia.mobile.presentation.main.customerpager.OnParentFragmentCommand
import com.telravia.mobile.presentation.main.customers.CustomersVM
import com.telravia.mobile.presentation.main.customerscorporate.CustomersCorporateVM
import com.telravia.mobile.presentation.main.more.MoreFragment
import com.telravia.mobile.presentation.main.orders.OrdersFragment
import com.telravia.mobile.presentation.main.orders.OrdersVM
import com.telravia.mobile.presentation.main.orders.detail.productpager.OrderProductPagerFragment
import com.telravia.mobile.presentation.main.orders.detail.productpager.OrderProductPagerVM
import com.telravia.mobile.presentation.main.tasks.TasksListFragment
import com.telravia.mobile.presentation.main.tasks.TasksListVM
import com.telravia.mobile.repository.PasscodeRepositoryImpl
import com.telravia.multi_backstack.BackStack
import com.telravia.multi_backstack.BackStackEntry
import dagger.hilt.android.AndroidEntryPoint
import java.util.Stack
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(0), BottomSheetFragmentParent, TouchableActivity {

    /**
     * Lazy, so setContentView, toolbarHelper.init and every later binding access share the one
     * inflated instance.
     */
    val binding by lazy {
        ActivityMainBinding.inflate(layoutInflater)
    }

    val model: MainVM by viewModels()

    /**
     * handleIntent calls its openChat, and onCreate observes its onNavigateToChat and
     * onSendDraftToCurrentChat events.
     */
    private val lastDialogModel: LastDialogVM by viewModels()

    /**
     * Each banner model receives the fragment result registered under its own request key in
     * onCreate and drives one banner view.
     */
    private val frozenAccountModel: FrozenAccountVM by viewModels()

    private val licenseExpirationModel: LicenseExpirationVM by viewModels()

    private val autoPaymentErrorModel: AutoPaymentErrorVM by viewModels()

    // region Dependencies
    @Inject
    lateinit var iChats: IChats

    @Inject
    lateinit var iTasks: ITasks

    @Inject
    lateinit var iLoginActivity: ILoginActivityImpl

    @Inject
    lateinit var iSecurity: ISecurityImpl

    @Inject
    lateinit var iNews: INewsImpl

    @Inject
    lateinit var iYearResults: IYearResultsImpl

    @Inject
    lateinit var iV11Promo: IV11PromoImpl

    @Inject
    lateinit var deepLinkResolver: DeepLinkResolver

    @Inject
    lateinit var largeStateRepository: LargeStateRepository

    @Inject
    lateinit var debugLogger: DebugLogger

    @Inject
    lateinit var passcodeUtils: PasscodeRepositoryImpl

    @Inject
    lateinit var toolbarHelper: MainToolbarHelper

    @Inject
    lateinit var currentFragmentState: CurrentFragmentState
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs first, because largeStateRepository and the other lateinit fields are used below
        // before super.onCreate returns.
        inject()
        // Handled before super.onCreate; for a campaign notification this can already call finish,
        // and the rest of onCreate still runs.
        handleFcmIntent(intent)
        window.apply {
            allowEnterTransitionOverlap = false
            allowReturnTransitionOverlap = false
            sharedElementsUseOverlay = false
        }

        // Set before super.onCreate so the theme applies to every view inflated afterwards.
        setTheme(R.style.Theme_App_Blue)

        // Uses the saved bundle's class loader, or the activity's own loader when there is no
        // saved state, so that parcelables read back from disk can be resolved.
        val classLoader = savedInstanceState?.classLoader ?: MainActivity::class.java.classLoader
        // super.onCreate receives the bundle returned by readLargeStateFromDisk, which pairs with
        // writeLargeStateToDisk in onSaveInstanceState.
        super.onCreate(largeStateRepository.readLargeStateFromDisk(savedInstanceState, classLoader))

        // With no session, the launching intent is passed to LoginActivity under
        // "mainActivityIntent" and this activity finishes; setup below still runs on the finishing
        // instance.
        if (!model.isSessionExists) {
            Intent(this, LoginActivity::class.java).let {
                it.putExtra("mainActivityIntent", intent)
                startActivity(it)
            }
            finish()
        } else {
            // CLEAR_TOP together with CLEAR_TASK starts login in a fresh task, so none of the
            // current activities stay on the stack.
            model.navigateToLogin.observe(this@MainActivity) {
                Intent(this@MainActivity, LoginActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }.let {
                    startActivity(it)
                    finish()
                }
            }
        }

        setContentView(binding.root)

        // also sets the main toolbar as the support action bar
        toolbarHelper.init(this, binding)

        // Only on a fresh start; after a restore, onRestoreInstanceState runs
        // initBottomNavigationView once the fragment state is back.
        if (savedInstanceState == null) {
            initBottomNavigationView(binding.bnvMain)
        }

        supportFragmentManager.run {
            // Registers model as the listener for every MainVM.RequestKey value.
            setFragmentResultListeners(this@MainActivity, MainVM.RequestKey.values(), model)

            // Each banner's ticket-created result goes to the model that owns that banner.
            setFragmentResultListener("REQUEST_KEY_FROZEN_ACCOUNT_TIKET_CREATED", this@MainActivity, frozenAccountModel)
            setFragmentResultListener("REQUEST_KEY_LICENSE_EXPIRATION_TIKET_CREATED", this@MainActivity, licenseExpirationModel)
            setFragmentResultListener("REQUEST_KEY_AUTO_PAYMENT_ERROR_TIKET_CREATED", this@MainActivity, autoPaymentErrorModel)

            // Keeps bar visibility, bottom margin, up arrow and current-fragment tracking in step
            // with the back stack.
            addOnBackStackChangedListener {
                onBackStackChanged()
            }
        }

        // the network coming up opens the chat gateway connection (branch 0), which once
        // connected refreshes the counters (branch 4)
        model.networkState.observe(this@MainActivity, MainActivityObserver(this@MainActivity, 0))

        model.mgConnectionState.observe(this@MainActivity, MainActivityObserver(this@MainActivity, 4))

        // recreate saves state through onSaveInstanceState, so the large state goes to disk and is
        // read back in the next onCreate.
        model.onRelaunch.observe(this@MainActivity) {
            recreate()
        }

        model.onFinish.observe(this@MainActivity) { finish() }

        // The isFinishing check keeps the passcode screen from opening over an activity that is
        // already closing.
        model.onNavigateToPasscode.observe(this@MainActivity) {
            if (!isFinishing) Intent(this, PasscodeActivity::class.java).also { startActivity(it) }
        }
        model.onShowNews.observe(this@MainActivity) {
            iNews.showForResult(this)
        }
        model.onShowYearResultsOnboarding.observe(this@MainActivity) {
            iYearResults.showOnboarding(this)
        }
        model.onShowV11Promo.observe(this@MainActivity) {
            iV11Promo.showOnboarding(this)
        }

        // Setting selectedItemId fires the listener from initBottomNavigationView, which runs
        // setRootTabFragment.
        model.onShowMoreFragment.observe(this@MainActivity) {
            binding.bnvMain.selectedItemId = R.id.menu_tab_more
        }

        // Pops the whole stack and runs the pops at once with executePendingTransactions, because
        // setRootTabFragment does nothing while backStackEntryCount > 0; only then does selecting
        // the chats tab swap the root fragment before the dialog opens.
        lastDialogModel.onNavigateToChat.observe(this@MainActivity) { chatId ->
            supportFragmentManager.backStackEntryCount.let { count ->
                for (i in 0..count) {
                    supportFragmentManager.popBackStack()
                }
            }
            supportFragmentManager.executePendingTransactions()
            binding.bnvMain.selectedItemId = R.id.menu_tab_chats
            iChats.openDialog(chatId = chatId, textId = null)
        }

        lastDialogModel.onSendDraftToCurrentChat.observe(this@MainActivity) { draft ->
            iChats.sendDraftToCurrentChat(supportFragmentManager, draft)
        }

        model.settings.observe(this@MainActivity, MainScreensObserver(model.settings, 0, this@MainActivity))

        // The cast throws ClassCastException if the model's delegate is any other type.
        val infoBannerNavDelegate: BaseNavDelegate = model.infoBannerNavDelegate as InfoBannerNavDelegate
        infoBannerNavDelegate.onNavigateEventLiveData.observe(this@MainActivity) { event ->
            infoBannerNavDelegate.handleNavigateEvent(this, event)
        }

        // The close listener is set again on each emission, which replaces the previous one.
        model.needShowUpdateAppBaner.collectStarted(this) { needShow ->
            binding.llNeedUpdateApp.isVisible = needShow
            binding.ibCloseBanner.setOnClickListener {
                model.neverShowUpdateAppBaner()
            }
        }

        // Each banner's visibility change resizes the container's bottom margin, since the banners
        // sit above the bar.
        binding.llFrozenAccount.apply {
            observeViewModel(this@MainActivity, this@MainActivity.frozenAccountModel, supportFragmentManager)
            setVisibleChangedListener { onBottomViewHeightChanged() }
        }

        binding.llLicenseExpiration.apply {
            observeViewModel(this@MainActivity, licenseExpirationModel, supportFragmentManager)
            setVisibleChangedListener { onBottomViewHeightChanged() }
        }

        binding.llAutoPaymentError.apply {
            observeViewModel(this@MainActivity, this@MainActivity.autoPaymentErrorModel, supportFragmentManager)
            setVisibleChangedListener { onBottomViewHeightChanged() }
        }
    }

    val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.fcv_main)

    /**
     * A null toolbar falls back to the main toolbar. The up arrow is updated here only when the
     * main toolbar is passed explicitly; with null it is left as it was.
     */
    override fun setSupportActionBar(toolbar: Toolbar?) {
        super.setTitle(null)
        super.setSupportActionBar(toolbar ?: binding.tbMain)

        // The helper treats the bar as the main one for null or for any toolbar with the main
        // toolbar's id.
        toolbarHelper.isMainActionBar = toolbar == null || toolbar.id == binding.tbMain.id
        if (toolbar != null && toolbar.id == binding.tbMain.id) {
            val isRootFragmentShown = supportFragmentManager.backStackEntryCount == 0
            supportActionBar?.setDisplayHomeAsUpEnabled(isRootFragmentShown.not())
        }
    }

    val isBackStackEmpty: Boolean
        get() = supportFragmentManager.backStackEntryCount == 0

    /**
     * Leaving the last screen of the task clears the in-memory moment password before super closes
     * the activity.
     */
    override fun onBackPressed() {
        if (isTaskRoot && supportFragmentManager.backStackEntryCount == 0)
            passcodeUtils.encryptedMomentPassword = null
        super.onBackPressed()
    }

    /**
     * The bar and bottom banners show only at the root level. The margin is recomputed after the
     * visibility change, because onBottomViewHeightChanged reads those flags.
     */
    fun onBackStackChanged() {
        binding.apply {
            bnvMain.isVisible = isBackStackEmpty
            llBottomView.isVisible = isBackStackEmpty
        }
        onBottomViewHeightChanged()

        supportActionBar?.setDisplayHomeAsUpEnabled(!isBackStackEmpty)
        currentFragmentState.onCurrentFragmentChanged(supportFragmentManager.findFragmentById(R.id.fcv_main))
        hideSoftInputFromWindow()
    }

    /**
     * Sums the heights of the visible banners and the bar. For example, with the frozen banner at
     * 48 px, the license banner hidden, the auto-payment banner at 40 px and the bar visible with
     * grid_7 at 56 px, the margin is 48 + 0 + 40 + 56 = 144. When llBottomView is hidden, the
     * margin is 0.
     */
    fun onBottomViewHeightChanged() {
        val marginBottom = if (binding.llBottomView.isVisible) {
            val frozenAccountHeight = if (binding.llFrozenAccount.isVisible) binding.llFrozenAccount.height else 0
            val licenseExpirationHeight = if (binding.llLicenseExpiration.isVisible) binding.llLicenseExpiration.height else 0
            val autoPaymentErrorHeight = if (binding.llAutoPaymentError.isVisible) binding.llAutoPaymentError.height else 0
            val navigationBottomHeight = if (binding.bnvMain.isVisible) resources.getDimensionPixelOffset(R.dimen.grid_7) else 0
            frozenAccountHeight + licenseExpirationHeight + autoPaymentErrorHeight + navigationBottomHeight
        } else 0
        // The layout params are assigned back so the view requests a new layout with the changed
        // margin.
        binding.fcvMain.layoutParams = (binding.fcvMain.layoutParams as ViewGroup.MarginLayoutParams)
            .also { p -> p.setMargins(0, 0, 0, marginBottom) }
    }

    /**
     * Pops one entry when there is one; otherwise the default up handling applies.
     */
    override fun onSupportNavigateUp(): Boolean {
        return if (supportFragmentManager.backStackEntryCount > 0) {
            hideSoftInputFromWindow()
            supportFragmentManager.popBackStack()
            true
        } else super.onSupportNavigateUp()
    }

    /**
     * Registered in onStart and unregistered in onStop, so the counters update only from
     * broadcasts sent while the activity is started.
     */
    private val updateCounterReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            model.updateCounters()
        }
    }

    override fun onStart() {
        super.onStart()

        model.onStart()

        LocalBroadcastManager.getInstance(this@MainActivity).registerReceiver(updateCounterReceiver, IntentFilter("com.telravia.updateCounters"))
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume so currentFragmentState knows whether the activity is in the
        // foreground.
        currentFragmentState.isActivityResumed.set(false)
    }

    override fun onResume() {
        super.onResume()

        model.onResume()

        currentFragmentState.isActivityResumed.set(true)
    }

    /**
     * Runs after super has filled outState, so the repository sees the complete bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        largeStateRepository.writeLargeStateToDisk(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // The !! throws if the repository returns null for this non-null bundle.
        super.onRestoreInstanceState(largeStateRepository.readLargeStateFromDisk(savedInstanceState, null)!!)

        // Rebuilds the bar's listeners and observers that onCreate skipped on restore, then syncs
        // the bar and banners with the restored back stack.
        initBottomNavigationView(binding.bnvMain)

        onBackStackChanged()
    }

    override fun onStop() {
        super.onStop()

        model.onStop()

        LocalBroadcastManager.getInstance(this@MainActivity).unregisterReceiver(updateCounterReceiver)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        toolbarHelper.onCreateOptionsMenu()
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Campaign handling comes first; handleIntent then still runs on the same intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        handleFcmIntent(intent)

        handleIntent(intent)
    }

    /**
     * An intent carrying "campaign_type" is forwarded with all its extras to
     * CampaignNotificationReceiver. The activity then finishes unless the type is
     * "SUPPORT_TICKET". An intent without that extra is left alone.
     */
    fun handleFcmIntent(intent: Intent?) {
        if (intent == null) return
        val nextIntent = if (intent.extras?.getString("campaign_type") != null) Intent(this, CampaignNotificationReceiver::class.java).apply {
            action = "com.telravia.mobile.presentation.fcm.receivers.CampaignNotificationReceiver.action.open"
            putExtra("EXTRA_NOTIFICATION_DATA", intent.extras)
        } else null
        if (nextIntent != null) {
            sendBroadcast(nextIntent)
            if (intent.extras?.getString("campaign_type") != "SUPPORT_TICKET")
                finish()
        }
    }

    /**
     * Checks a tab link, then a chat link, then a fragment link, and acts only on the first that
     * applies; launcher intents with ACTION_MAIN are ignored.
     */
    fun handleIntent(intent: Intent?) {
        val needToIgnoreIntent = intent?.action == Intent.ACTION_MAIN
        if (needToIgnoreIntent)
            return

        val menuItemId = deepLinkResolver.getDeepLinkMenuItemId(intent)
        // With chats disabled, a tab link does not navigate, but the opened-notification event is
        // still logged.
        if (menuItemId != null) {
            if (model.areChatsEnabled()) {
                supportFragmentManager.backStackEntryCount.let { count ->
                    for (i in 0..count) {
                        supportFragmentManager.popBackStack()
                    }
                }
                supportFragmentManager.executePendingTransactions()
                binding.bnvMain.selectedItemId = menuItemId
            }
            model.logOpenedNotificationEvent(intent)
            return
        }

        // If the chat is already shown or chats are disabled, this branch does not return, and the
        // intent falls through to fragment resolution.
        deepLinkResolver.getDeepLinkChatId(intent)?.let { chatId ->
            val shownFragment = currentFragmentState.currentFragment
            if ((shownFragment !is ChatFragment || shownFragment.chatId != chatId) && model.areChatsEnabled()) {
                // Pops exactly count entries and leaves them pending; openChat's navigate event
                // then pops and flushes again before switching tabs.
                supportFragmentManager.backStackEntryCount.let { count ->
                    for (i in 0 until count) {
                        supportFragmentManager.popBackStack()
                    }
                }
                lastDialogModel.openChat(chatId)
                model.logOpenedNotificationEvent(intent)
                return
            }
        }

        // Resolution gets model::isActionGranted, so the resolver can check the user's rights for
        // the linked screen.
        deepLinkResolver.getDeepLinkFragment(intent, model::isActionGranted)?.let { fragment ->
            val curFragment = supportFragmentManager.findFragmentById(R.id.fcv_main)
            // the deep link points to the screen that is already shown
            val isSameFragment = if (fragment is FragmentWId) {
                // Screens with a content id match only when both the class and the case-sensitive
                // contentId are equal, so the same screen with another id still opens.
                curFragment is FragmentWId
                    && fragment.javaClass.name == curFragment.javaClass.name
                    && fragment.contentId.equals(curFragment.contentId, ignoreCase = false)
            } else {
                // With no current fragment, the class names differ, so the link opens.
                curFragment !is FragmentWId && fragment.javaClass.name == curFragment?.javaClass?.name
            }
            if (isSameFragment) return

            supportFragmentManager.backStackEntryCount.let { count ->
                for (i in 0 until count) {
                    supportFragmentManager.popBackStack()
                }
            }
            // Replaced after the pops are queued; the fragment becomes the new root of the
            // container.
            supportFragmentManager.replace(R.id.fcv_main, fragment, null)
            model.logOpenedNotificationEvent(intent)
        }
    }

    override fun toggleCurrentFragmentMenu(enabled: Boolean) {
        currentFragment?.setHasOptionsMenu(enabled)
    }

    override fun setTitle(title: CharSequence?) {
        // Uses the action bar when there is one, and the window title otherwise.
        supportActionBar?.let { it.title = title } ?: super.setTitle(title)
    }

    /**
     * Called from dispatchTouchEvent for each event; removal compares the lambda itself, so
     * callers must pass the same instance they added.
     */
    private val touchListeners = ArrayList<(MotionEvent) -> Unit>()

    /**
     * Every callback returns false, so the detector does not report events as consumed and
     * dispatchTouchEvent passes them on to the listeners.
     */
    private val gestureDetector by lazy {
        GestureDetectorCompat(
            this@MainActivity,
            object : GestureDetector.OnGestureListener {

                override fun onDown(e: MotionEvent): Boolean {
                    return false
                }

                override fun onShowPress(e: MotionEvent) {
                }

                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    return false
                }

                override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                    return false
                }

                override fun onLongPress(e: MotionEvent) {
                }

                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    return false
                }
            }
        ).also { detector ->
            detector.setOnDoubleTapListener(object : GestureDetector.OnDoubleTapListener {
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    return false
                }

                override fun onDoubleTap(e: MotionEvent): Boolean {
                    return false
                }

                override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                    return false
                }
            })
        }
    }

    /**
     * The listeners see the event before the view hierarchy does, whether or not a child consumes
     * it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (!gestureDetector.onTouchEvent(ev)) {
            touchListeners.forEach { it(ev) }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun addOnTouchListener(onTouch: (MotionEvent) -> Unit) {
        touchListeners.add(onTouch)
    }

    override fun removeOnTouchListener(onTouch: (MotionEvent) -> Unit) {
        touchListeners.remove(onTouch)
    }

    /**
     * Ignored while any screen is pushed above a tab root, and when the selected tab is already
     * shown. The outgoing fragment's state is saved only if it belongs to the current menu
     * profile. The incoming tab restores its last saved fragment or builds a new root.
     */
    fun setRootTabFragment(item: MenuItem) {
        if (supportFragmentManager.backStackEntryCount > 0) return
        val itemId = item.itemId

        val currentFragment = currentFragment
        if (currentFragment != null) {
            val currentMenuItemId = binding.bnvMain.findMenuItemId(currentFragment)
            if (itemId == currentMenuItemId) return
            // only fragments of the current menu profile keep their state per tab
            if (binding.bnvMain.isInCurrentProfile(currentFragment)) {
                addFragmentToBackStack(currentFragment, currentMenuItemId)
                (currentFragment as? OnParentFragmentCommand)?.clearSearchText()
            }
        }

        var newFragment = fetchLastFragmentFromBackStack(itemId)

        if (newFragment == null) {
            newFragment = getRootFragment(itemId)
        }

        // commitAllowingStateLoss lets a tab switch happen after state has been saved without
        // throwing.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fcv_main, newFragment, "ROOT")
            .commitAllowingStateLoss()
        // Reported by hand, because a replace without addToBackStack does not fire
        // onBackStackChanged.
        currentFragmentState.onCurrentFragmentChanged(newFragment)
    }

    /**
     * Uses the first positive id found across all profiles; isInstance also matches subclasses.
     * Returns -1 when nothing matches, after reporting.
     */
    private fun BottomNavigationExtendedView.findMenuItemId(fragment: Fragment): Int {
        var menuItemId = -1
        for ((_, profile) in BottomNavigationExtendedView.PROFILES) {
            menuItemId = profile.menuItems.firstOrNull { it.fragmentClass.isInstance(fragment) }?.idResId ?: -1
            if (menuItemId > 0) break
        }
        if (menuItemId < 0) reportMissingMenuItem(fragment)
        return menuItemId
    }

    /**
     * The current profile needs an exact class match, while reporting only happens when no profile
     * matches even by isInstance. A subclass of a tab fragment therefore counts as outside the
     * profile but is not reported. currentMenuProfile!! throws when no profile is set.
     */
    private fun BottomNavigationExtendedView.isInCurrentProfile(fragment: Fragment): Boolean {
        val profile = BottomNavigationExtendedView.PROFILES[currentMenuProfile!!]!!
        val isInCurrentProfile = profile.menuItems.any { it.fragmentClass == fragment::class }
        if (!isInCurrentProfile
            && BottomNavigationExtendedView.PROFILES.values.none { p -> p.menuItems.any { it.fragmentClass.isInstance(fragment) } }
        ) {
            reportMissingMenuItem(fragment)
        }
        return isInCurrentProfile
    }

    /**
     * Debug builds throw; other builds only log the message.
     */
    private fun BottomNavigationExtendedView.reportMissingMenuItem(fragment: Fragment) {
        val message = "There is no menu item description for fragment ${fragment::class.qualifiedName}!"
        if (isDebug) throw RuntimeException(message)
        logExceptionUseCase.log(message)
    }

    /**
     * Stores class name, arguments and saved instance state in the menu item's stack, creating and
     * pushing the stack on first use. Any exception is logged and that state is dropped.
     */
    private fun addFragmentToBackStack(fragment: Fragment, menuItemId: Int) {
        try {
            val fragmentState = BackStackEntry(
                fragment::class.java.name,
                fragment.arguments,
                supportFragmentManager.saveFragmentInstanceState(fragment)
            )
            val backStackManager = backStackManager!!
            val backStack = backStackManager.peekBackStack(menuItemId)
                ?: BackStack(Stack(), menuItemId).also { backStackManager.backStacks.push(it) }
            backStack.entries.add(fragmentState)
        } catch (e: Exception) {
            Log.e("MultiBackStack", "Failed to add fragment to back stack", e)
        }
    }

    /**
     * Takes the newest entry and drops the stack once it is empty. A stack is created only
     * together with an entry and removed when emptied, which keeps the !! from failing. The
     * fragment is rebuilt through the fragment factory with its arguments and initial saved state.
     */
    private fun fetchLastFragmentFromBackStack(menuItemId: Int): Fragment? {
        val backStackManager = backStackManager!!
        val backStack = backStackManager.peekBackStack(menuItemId) ?: return null
        val entries = backStack.entries
        val entry = entries.removeLastOrNull()!!
        if (entries.isEmpty()) {
            backStackManager.backStacks.remove(backStack)
        }
        val fragmentClassLoader = classLoader
        return supportFragmentManager.fragmentFactory.instantiate(fragmentClassLoader, entry.fragmentName).apply {
            val args = entry.args
            args?.setClassLoader(fragmentClassLoader)
            arguments = args
            setInitialSavedState(entry.state)
        }
    }

    /**
     * Builds a fresh root fragment for each tab id; any other id throws IllegalArgumentException.
     */
    private fun getRootFragment(menuId: Int): Fragment {
        return when (menuId) {
            R.id.menu_tab_orders ->
                OrdersFragment.newInstance { isRoot = true }

            R.id.menu_tab_customers ->
                CustomerPagerFragment().apply {
                    arguments = bundleOf(
                        "args" to CustomerPagerVM.Args(
                            CustomersVM.Args(false, CustomerType.CUSTOMER, null, ""),
                            CustomersCorporateVM.Args(false, null, ""),
                            ""
                        )
                    )
                }

            R.id.menu_tab_tasks ->
                TasksListFragment().apply {
                    arguments = bundleOf("args" to TasksListVM.Args(true, ""))
                }

            R.id.menu_tab_products ->
                OrderProductPagerFragment().apply {
                    arguments = bundleOf(
                        "args" to OrderProductPagerVM.Args("", null, null, null, false, null, false, false)
                    )
                }

            R.id.menu_tab_chats -> ChatsListFragment()

            R.id.menu_tab_frozen_chats ->
                FrozenChatsListFragment()

            R.id.menu_tab_demo_chats -> ChatsDemoFragment()

            R.id.menu_tab_more ->
                MoreFragment()

            else -> throw IllegalArgumentException()
        }
    }

    fun initBottomNavigationView(bnv: BottomNavigationExtendedView) {
        // Does nothing when the item is missing or hidden; a positive count shows the badge, and
        // zero or less removes it.
        fun updateChatsItemBadgeNumber(badgeNumber: Int) {
            val chatsMenuItem = binding.bnvMain.menu.findItem(R.id.menu_tab_chats) ?: return
            if (chatsMenuItem.isVisible) {
                if (badgeNumber > 0) {
                    binding.bnvMain.getOrCreateBadge(R.id.menu_tab_chats).apply {
                        number = badgeNumber
                        maxCharacterCount = maxCharacterCount
                        verticalOffset = resources.getDimensionPixelOffset(R.dimen.grid_1)
                        horizontalOffset = resources.getDimensionPixelOffset(R.dimen.grid_0_25)
                    }
                } else {
                    binding.bnvMain.removeBadge(R.id.menu_tab_chats)
                }
            }
        }

        fun updateMoreItemBadgeNumber(badgeNumber: Int) {
            val moreMenuItem = binding.bnvMain.menu.findItem(R.id.menu_tab_more) ?: return
            if (moreMenuItem.isVisible) {
                if (badgeNumber > 0) {
                    binding.bnvMain.getOrCreateBadge(R.id.menu_tab_more).apply {
                        number = badgeNumber
                        maxCharacterCount = maxCharacterCount
                        verticalOffset = resources.getDimensionPixelOffset(R.dimen.grid_1)
                        horizontalOffset = resources.getDimensionPixelOffset(R.dimen.grid_0_25)
                    }
                } else {
                    binding.bnvMain.removeBadge(R.id.menu_tab_more)
                }
            }
        }

        // Returning true marks the tapped item as selected.
        bnv.setOnItemSelectedListener { item ->
            setRootTabFragment(item)
            true
        }

        // Reselection also goes to setRootTabFragment, which returns early when the shown fragment
        // already belongs to that item.
        bnv.setOnItemReselectedListener { item ->
            setRootTabFragment(item)
        }

        // This runs once per activity instance, from onCreate or from onRestoreInstanceState, so
        // each observer is added once.
        model.moreItemBadgeNumber.observe(this) { badgeNumber ->
            updateMoreItemBadgeNumber(badgeNumber)
        }

        model.chatsCounter.observe(this) { counter ->
            updateChatsItemBadgeNumber(counter)
        }

        // each settings emission picks the menu profile (demo, chats, frozen chats or none) and
        // shows only the tabs the user's rights allow
        model.settings.observe(this, MainScreensObserver(bnv, this))
    }
}
