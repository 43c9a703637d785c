package com.telravia.mobile.presentation.main.more

import com.telravia.mobile.presentation.main.more.MoreVM.RequestKey
import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import com.telravia.mobile.presentation.app.utils.replace
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.telravia.core.android.recyclerview.adapter.SimpleAdapter
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentMoreBinding
import com.telravia.mobile.databinding.LayoutMoreFragmentHeaderBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.app.view.banner.AutoPaymentErrorVM
import com.telravia.mobile.presentation.app.view.banner.LicenseExpirationVM
import com.telravia.mobile.presentation.impl.ILockedFeaturesImpl
import com.telravia.mobile.presentation.impl.ISecurityImpl
import com.telravia.mobile.presentation.impl.IV11PromoImpl
import com.telravia.mobile.presentation.impl.IYearResultsImpl
import com.telravia.mobile.presentation.main.MainToolbarHelper
import com.telravia.mobile.presentation.main.impl.IAnalyticsListFragmentImpl
import com.telravia.mobile.presentation.main.impl.ICallerIdImpl
import com.telravia.mobile.presentation.main.impl.IDeliveryRouteFragmentImpl
import com.telravia.mobile.presentation.main.impl.ITicketsImpl
import com.telravia.mobile.presentation.main.more.notifications.NotificationsFragment
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import javax.inject.Inject
import com.telravia.core.android.lifecycle.observeEvent
import com.telravia.mobile.openApplicationInMarket
import com.telravia.mobile.presentation.app.utils.createViewIntent
import com.telravia.mobile.presentation.app.utils.show
import com.telravia.mobile.presentation.main.common.CallNavDelegate
import com.telravia.mobile.presentation.main.longpick.refactor.BottomSheetMenuVM
import com.telravia.mobile.presentation.main.longpick.refactor.ILongPickItem
import com.telravia.mobile.presentation.main.view.observeViewModel

@AndroidEntryPoint
class MoreFragment : Hilt_MoreFragment() {

    @Inject
    lateinit var toolbarHelper: MainToolbarHelper
    /**
     * Used only when onNavigateToYearResults emits a non-null statistics value.
     */
    @Inject
    lateinit var iYearResults: IYearResultsImpl
    @Inject
    lateinit var iV11Promo: IV11PromoImpl
    @Inject
    lateinit var iCallerId: ICallerIdImpl
    @Inject
    lateinit var iSecurity: ISecurityImpl
    @Inject
    lateinit var iLockedFeatures: ILockedFeaturesImpl
    @Inject
    lateinit var iDeliveryRouteFragment: IDeliveryRouteFragmentImpl
    @Inject
    lateinit var iAnalyticsListFragment: IAnalyticsListFragmentImpl
    @Inject
    lateinit var iTickets: ITicketsImpl

    /**
     * Overrides a property declared by the base class; viewModels() scopes this model to this
     * fragment, so it outlives view recreation.
     */
    override val model: MoreVM by viewModels()
    /**
     * Each banner model is fragment-scoped and feeds one tooltip bound at the end of
     * onViewCreated.
     */
    private val licenseExpirationModel: LicenseExpirationVM by viewModels()
    private val autoPaymentErrorModel: AutoPaymentErrorVM by viewModels()

    /**
     * Only this class can assign binding, and it does so in onCreateView.
     */
    var binding: FragmentMoreBinding by viewBindings()
        private set
    var headerBinding: LayoutMoreFragmentHeaderBinding by viewBindings()

    /**
     * Holds the grid adapter while the view exists and is null otherwise.
     */
    var _adapter: SimpleAdapter? = null

    /**
     * Reloaded from preferences on each onViewCreated, and false when the key is absent.
     */
    var passcodeIsEnabled = false

    /**
     * Reports this screen to analytics as "more" and as a root scene.
     */
    override val sceneDesc get() = AnalyticsSceneDesc(screenName = "more", isRootScene = true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true)
        setHorizontalNavigationTransitions()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The user header is shown in the toolbar
        toolbarHelper.addCustomLayout { headerBinding.root }
        // Clearing first keeps repeated menu creation from stacking duplicate items.
        menu.clear()
        inflater.inflate(R.menu.notifications_more, menu)
        // Only the first visible item's action view is wired. If no item is visible or it has no
        // action view, the click and counter setup are skipped.
        menu.children.firstOrNull { it.isVisible }?.actionView?.rootView?.apply {
            setOnClickListener {
                // The same navigation as selecting the bell item in onOptionsItemSelected.
                parentFragmentManager.replace(R.id.fcv_main, NotificationsFragment(), null)
            }
            // If the layout has no counter view, counts are dropped silently. A count of 3 shows
            // as "3".
            val countView = findViewById<TextView>(R.id.tv_txtCount)
            model.notificationsCount.observe(viewLifecycleOwner) { count ->
                countView?.text = count.toString()
            }
        }
        // Each new value of me is handed to a MoreFragmentObserver built with 1.
        model.me.observe(viewLifecycleOwner) { me ->
            MoreFragmentObserver(this, 1).onChanged(me)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so the container does not receive the view twice.
        binding = FragmentMoreBinding.bind(inflater.inflate(R.layout.fragment_more, container, false))
        // The header is not attached to the container. It is later placed in the toolbar.
        headerBinding = LayoutMoreFragmentHeaderBinding.bind(inflater.inflate(R.layout.layout_more_fragment_header, container, false))
        headerBinding.root.setOnClickListener { model.onUserClick() }
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning false for other items lets the normal menu processing continue.
        when (item.itemId) {
            R.id.mi_notifications_bell -> parentFragmentManager.replace(R.id.fcv_main, NotificationsFragment(), null)
            else -> return false
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setTitle(R.string.more_title)

        // При закрытии диалогов и прочих фрагментов из дочернего фрагмента
        childFragmentManager.setFragmentResultListeners(viewLifecycleOwner, RequestKey.values(), model)

        // Events are consumed once, so rotation does not reopen the market or URL.
        model.onOpenMarket.observeEvent(viewLifecycleOwner) { openApplicationInMarket(requireContext()) }
        model.onOpenUrl.observeEvent(viewLifecycleOwner) { url -> startActivity(createViewIntent(url)) }
        // The user's menu holds one action; its result comes back under its key, LOGOUT.
        model.onShowUserMenu.observeEvent(viewLifecycleOwner) {
            // The action key must equal RequestKey.LOGOUT.name, or the listener registered above
            // won't route the choice to the model.
            val logOut = ILongPickItem.Action(RequestKey.LOGOUT.name, R.drawable.ic_bundle_sign_out, getString(R.string.logout_profile))
            // Shown on childFragmentManager, the same manager the result listeners were registered
            // on.
            childFragmentManager.show(CallNavDelegate.newInstance(BottomSheetMenuVM.Args(listOf(logOut))))
        }

        model.onExitQuestion.observe(viewLifecycleOwner) { MoreFragmentObserver(this, 3).onChanged(it) }
        model.promoBannersLiveData.observe(viewLifecycleOwner) { banners ->
            MoreFragmentObserver(this, 0).onChanged(banners)
        }
        // Null emissions are ignored.
        model.onNavigateToYearResults.observe(viewLifecycleOwner) {
            it?.let { statistics -> iYearResults.navigateToYearResults(this, statistics) }
        }

        // Three columns: for example, 7 options fill rows of 3, 3 and 1.
        binding.rvOptions.layoutManager = GridLayoutManager(requireContext(), 3)
        // Option clicks go through a MoreFragmentOptionHandler built with 1.
        _adapter = SimpleAdapter(MoreOptionViewBinder { option: Any -> MoreFragmentOptionHandler(this, 1).invoke(option) }).also { binding.rvOptions.adapter = it }

        // Observed with the view's lifecycle, so the adapter the observer fills is still set.
        model.settings.observe(viewLifecycleOwner) { options ->
            MoreFragmentObserver(this, 4).onChanged(options)
        }

        // The row's views are cast to ImageView and TextView. A layout with other view types would
        // throw ClassCastException here.
        binding.vRateUs.apply {
            (btnAttachedTags as ImageView).setImageResource(R.drawable.ic_rate_us)
            (silTags as TextView).text = getString(R.string.more_label_rate_us)
            root.setOnClickListener { model.onRateUsClick() }
        }

        binding.vPrivacyPolicy.apply {
            (btnAttachedTags as ImageView).setImageResource(R.drawable.ic_privacy_policy)
            (silTags as TextView).text = getString(R.string.more_label_privacy_policy)
            root.setOnClickListener { model.onPrivacyPolicyClick() }
        }

        // Shows the model's versionName with versionCode converted to text, and a tap reports to
        // onVersionClick.
        binding.tvMoreVersion.text = getString(R.string.more_version, model.versionName, model.versionCode.toString())
        binding.tvMoreVersion.setOnClickListener { model.onVersionClick() }

        // The year comes from the device clock at view creation and does not update while the view
        // lives.
        binding.tvMoreCopyright.text = getString(R.string.more_copyright_claim, LocalDate.now().year)

        // Any emission finishes the hosting activity, whatever its value.
        model.logoutSignal.observe(viewLifecycleOwner) {
            requireActivity().finish()
        }

        passcodeIsEnabled = model.passcodeRepository.settingsSharedPreferences.getBoolean("moment_settings_key", false)

        // Both tooltips receive parentFragmentManager, not childFragmentManager.
        binding.licenseExpirationTooltip.observeViewModel(this, licenseExpirationModel, parentFragmentManager)

        binding.autoPaymentErrorTooltip.observeViewModel(this, autoPaymentErrorModel, parentFragmentManager)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the adapter with the view. The next onViewCreated builds a fresh one.
        _adapter = null
    }
}
