/*
 * Runs one chat's screen: a paged message list with search, a toolbar header with a drop-down
 * action menu, a per-message popup menu and the input footer, all driven by ChatDialogVM. Setup
 * follows the fragment lifecycle: onCreate registers the result launchers, onCreateView inflates
 * the bindings and builds both popups and the warmed view pools, onCreateOptionsMenu places the
 * header in the toolbar, and onViewCreated routes model events, flows and fragment results to UI
 * actions. The message binder, its executor and its layout pools are shared by the list, the popup
 * and the input. onDestroyView dismisses the popups, and onDestroy releases the player.
 */
package com.telravia.mobile.presentation.main.chats.dialog

import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.android.recyclerview.adapter.CompositePagingDataAdapter
import com.telravia.core.android.recyclerview.adapter.SimplePagingDataAdapter
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.core.android.showConfirmActionAlertDialog
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.domain.IChats
import com.telravia.mobile.features.chats.presentation.databinding.FragmentChatDialogBinding
import com.telravia.mobile.features.chats.presentation.databinding.LayoutChatDialogHeaderBinding
import com.telravia.mobile.features.chats.presentation.databinding.PopupWindowChatDialogMenuBinding
import com.telravia.mobile.features.chats.presentation.databinding.PopupWindowChatMessageMenuBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.app.view.ProgressIndicatorsView
import com.telravia.mobile.presentation.contracts.CameraPermissionContract
import com.telravia.mobile.presentation.contracts.CapturePhotoVideoContract
import com.telravia.mobile.presentation.contracts.GetDocumentContentsContract
import com.telravia.mobile.presentation.intent.IntentLauncher
import com.telravia.mobile.presentation.main.ChatDialogMainVM
import com.telravia.mobile.presentation.main.MainToolbarHelper
import com.telravia.mobile.presentation.main.MainScreensObserver
import com.telravia.mobile.presentation.main.observeOnce
import com.telravia.mobile.presentation.main.base.PagingListFragment
import com.telravia.mobile.presentation.main.chats.bottom.CustomerDetailsBottomSheet
import com.telravia.mobile.presentation.main.chats.bottom.response.QuickResponseBottomSheetVM
import com.telravia.mobile.presentation.main.chats.dialog.helper.ChatDialogMenuHelper
import com.telravia.mobile.presentation.main.chats.dialog.helper.MessageListScrollHelper
import com.telravia.mobile.presentation.main.chats.dialog.helper.QuickResponseHelper
import com.telravia.mobile.presentation.main.chats.dialog.popup.MessageMenuPopupWindow
import com.telravia.mobile.presentation.main.chats.dialog.viewmodel.ChatDialogVM
import com.telravia.mobile.presentation.main.chats.items.DialogDateItem
import com.telravia.mobile.presentation.main.chats.items.DialogMessageItem
import com.telravia.mobile.presentation.main.chats.items.DialogSystemItem
import com.telravia.mobile.presentation.main.chats.items.DialogUnreadItem
import com.telravia.mobile.presentation.main.chats.items.ListItem
import com.telravia.mobile.presentation.main.chats.items.MarginItem
import com.telravia.mobile.presentation.main.chats.player.ExoPlayerWrapper
import com.telravia.mobile.presentation.main.chats.pool.ChatViewHoldersPool
import com.telravia.mobile.presentation.main.chats.pool.DialogFileLayoutPool
import com.telravia.mobile.presentation.main.chats.pool.DialogSpannableLayoutPool
import com.telravia.mobile.presentation.main.chats.viewbinders.DialogDateViewBinder
import com.telravia.mobile.presentation.main.chats.viewbinders.DialogMessageViewBinder
import com.telravia.mobile.presentation.main.chats.viewbinders.DialogSystemViewBinder
import com.telravia.mobile.presentation.main.chats.viewbinders.DialogUnreadViewBinder
import com.telravia.mobile.presentation.main.chats.viewbinders.EmptyDialogFilterViewBinder
import com.telravia.mobile.presentation.main.chats.viewbinders.EmptyDialogViewBinder
import com.telravia.mobile.presentation.main.chats.viewbinders.MarginViewBinder
import com.telravia.mobile.presentation.main.chats.viewbinders.MessageViewBinder
import com.telravia.mobile.presentation.main.customers.detail.CustomerVM
import com.telravia.mobile.presentation.main.extras.refactor.custom.site.OrderSitePickerVM
import com.telravia.mobile.presentation.main.orders.detail.productpager.OrderProductPagerVM
import com.telravia.mobile.presentation.work.WorkManagerHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject

@AndroidEntryPoint
class ChatDialogFragment :
    Hilt_ChatDialogFragment<ListItem>(),
    IChats.ChatDialogFragment {

    /**
     * Scoped to this fragment, unlike mainModel and bottomSheetModel, which are shared with every
     * fragment of the same activity.
     */
    override val model: ChatDialogVM by viewModels()
    /**
     * A new descriptor is built on each read, always with the same scene name.
     */
    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("chat-dialog")

    /**
     * Assigned as the last step of onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dialogMenuHelper: ChatDialogMenuHelper

    @Inject
    lateinit var toolbarHelper: MainToolbarHelper

    @Inject
    lateinit var intentLauncher: IntentLauncher

    /**
     * Assigned in onCreateView; the rvList, rvSearch and progress getters all read through it, so
     * they only work while the view exists.
     */
    var binding: FragmentChatDialogBinding by viewBindings()

    /**
     * Inflated with each view and placed into the toolbar by onCreateOptionsMenu;
     * onPrepareOptionsMenu and the popup's dismiss listener also use it.
     */
    lateinit var headerBinding: LayoutChatDialogHeaderBinding

    lateinit var headerMenuBinding: PopupWindowChatDialogMenuBinding

    lateinit var messageMenuBinding: PopupWindowChatMessageMenuBinding

    /**
     * All five launchers are registered in onCreate, while the fragment is still being created;
     * registering after it has started throws.
     */
    lateinit var cameraPermissionLauncher: ActivityResultLauncher<Boolean>
    /**
     * Photo and video capture share one contract object and differ only in the callback they were
     * registered with; the MediaType is chosen when launching.
     */
    lateinit var capturePhotoLauncher: ActivityResultLauncher<CapturePhotoVideoContract.MediaType>
    lateinit var captureVideoLauncher: ActivityResultLauncher<CapturePhotoVideoContract.MediaType>
    lateinit var pickVisualMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest>
    lateinit var pickDocumentContentsLauncher: ActivityResultLauncher<String>

    /**
     * Built in onCreateView with the header menu layout as content; onDestroyView and
     * onChatHeaderClicked need it to be set.
     */
    lateinit var headerPopupMenu: PopupWindow

    /** The header menu rows' click handling, also reached through [onViewClicked]. */
    lateinit var headerMenuClickListener: View.OnClickListener
    /**
     * Nullable because onDestroyView dismisses and drops it; the next onCreateView builds a fresh
     * one bound to the new view.
     */
    var messagePopupMenu: MessageMenuPopupWindow? = null

    @Inject
    lateinit var workManagerHelper: WorkManagerHelper

    /**
     * Created disabled in onViewCreated, so back presses reach the other handlers until it is
     * enabled; once enabled, back dismisses the message popup.
     */
    lateinit var onBackPressedCallback: OnBackPressedCallback

    @Inject
    lateinit var exoPlayerWrapper: ExoPlayerWrapper

    @Inject
    lateinit var getDocumentContentsContract: GetDocumentContentsContract

    @Inject
    lateinit var capturePhotoVideoContract: CapturePhotoVideoContract

    /**
     * Its error and sent-message flows are collected in onViewCreated and forwarded to this chat's
     * model.
     */
    val mainModel by activityViewModels<ChatDialogMainVM>()
    val bottomSheetModel by activityViewModels<QuickResponseBottomSheetVM>()
    lateinit var quickResponseHelper: QuickResponseHelper

    /**
     * A cached pool that creates threads on demand and reuses idle ones; the same executor goes to
     * the message binder and to milSendMessage.
     */
    val textExecutor: ExecutorService = Executors.newCachedThreadPool()
    /**
     * Both pools live as long as the fragment, but onCreateView re-initialises them with each
     * view's inflater and warms them in that view's lifecycle scope.
     */
    val fileLayoutsPool: DialogFileLayoutPool = DialogFileLayoutPool()
    val spannableLayoutsPool: DialogSpannableLayoutPool = DialogSpannableLayoutPool()

    /**
     * Built on first use, which is in onCreateView; that single instance goes to listAdapter, the
     * message popup and the view holder pool, so all three agree on its viewType.
     */
    val dialogMessageViewBinder: DialogMessageViewBinder by lazy {
        DialogMessageViewBinder(textExecutor, fileLayoutsPool, spannableLayoutsPool, ChatDialogFragmentMessageViewListenerImpl(this))
    }

    /**
     * Used for an empty list and for an empty result under a filter.
     */
    override val listEmptyViewBinder: ViewBindingViewBinder<*, *> = EmptyDialogViewBinder
    override val listEmptyFilterViewBinder: ViewBindingViewBinder<*, *> = EmptyDialogFilterViewBinder
    /**
     * Picks the binder by the item's class: a DialogDateItem row is bound by
     * DialogDateViewBinder.INSTANCE, a DialogMessageItem by dialogMessageViewBinder. The cast
     * widens the composite adapter to the base class's item type.
     */
    override val listAdapter: PagingDataAdapter<ListItem, *> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        CompositePagingDataAdapter(
            DialogUnreadItem::class.java to DialogUnreadViewBinder.INSTANCE,
            DialogDateItem::class.java to DialogDateViewBinder.INSTANCE,
            DialogSystemItem::class.java to DialogSystemViewBinder.INSTANCE,
            DialogMessageItem::class.java to dialogMessageViewBinder,
            MarginItem::class.java to MarginViewBinder.INSTANCE,
        ) as PagingDataAdapter<ListItem, *>
    }
    /**
     * Tapping a search result passes that message to model.onSearchMessageClick.
     */
    override val searchAdapter = SimplePagingDataAdapter(
        MessageViewBinder { message -> model.onSearchMessageClick(message) },
    )

    override val rvList: RecyclerView
        get() = binding.rvMessages
    override val rvSearch: RecyclerView
        get() = binding.rvSearch
    /**
     * The list and the search share one progress indicators view.
     */
    override val pbList: PagingListFragment.ProgressIndicator
        get() = binding.vProgressIndicators
    override val pbSearch: ProgressIndicatorsView
        get() = binding.vProgressIndicators
    /**
     * With isolation off, a ConcatAdapter keeps each adapter's own view types instead of remapping
     * them, so the pool limits and warm-ups keyed by binder viewType in onCreateView match the
     * rows actually shown.
     */
    override val listConcatAdapterConfig: ConcatAdapter.Config
        get() = ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build()

    lateinit var listScrollHelper: MessageListScrollHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHorizontalNavigationTransitions()

        // Each callback object keeps this fragment and its own index, so the five results reach
        // the fragment through separate paths.
        cameraPermissionLauncher = registerForActivityResult(CameraPermissionContract(),
            ChatDialogFragmentActivityResultCallback(this, 0)::onActivityResult)
        capturePhotoLauncher = registerForActivityResult(capturePhotoVideoContract,
            ChatDialogFragmentActivityResultCallback(this, 1)::onActivityResult)
        captureVideoLauncher = registerForActivityResult(capturePhotoVideoContract,
            ChatDialogFragmentActivityResultCallback(this, 2)::onActivityResult)
        pickDocumentContentsLauncher = registerForActivityResult(
            getDocumentContentsContract,
            ChatDialogFragmentActivityResultCallback(this, 3)::onActivityResult)
        // The multiple-media picker returns a list of URIs, which is empty when the user picks
        // nothing.
        pickVisualMediaLauncher =
            registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(),
                ChatDialogFragmentActivityResultCallback(this, 4)::onActivityResult)
    }

    /**
     * Reads viewLifecycleOwner and headerBinding, so it needs the view to exist; before
     * onCreateView, getting viewLifecycleOwner throws.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        val flexibleBinding = headerBinding
        toolbarHelper.addCustomLayout { flexibleBinding }
        // Kept hidden so the toolbar shows no empty header before the chat has loaded.
        flexibleBinding.root.visibility = View.GONE

        model.chatLiveData.observeOnce(viewLifecycleOwner) {
            flexibleBinding.root.visibility = View.VISIBLE
        }
        // The header shows the chat (name, channel or presence, avatar) and opens the dialog's menu.
        model.chatLiveData.observe(viewLifecycleOwner, MainScreensObserver(flexibleBinding, 8, this))

        // The avatar marks a VIP or bad customer; a null customer clears both marks.
        model.customer.observe(viewLifecycleOwner) { customer ->
            flexibleBinding.vAvatar.setMarks(customer?.vip, customer?.bad)
        }

        // This menu holds mi_dialog_order, which onPrepareOptionsMenu looks up.
        inflater.inflate(R.menu.chat_dialog, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // Each layout is inflated without a parent; the fragment manager attaches the returned
        // root, and the header and both menu layouts are placed later by the toolbar and the
        // popups.
        binding = FragmentChatDialogBinding.inflate(inflater)
        headerBinding = LayoutChatDialogHeaderBinding.inflate(inflater)
        headerMenuBinding = PopupWindowChatDialogMenuBinding.inflate(inflater)
        messageMenuBinding = PopupWindowChatMessageMenuBinding.inflate(inflater)

        val linearLayout = headerMenuBinding.root
        // Width -1 (MATCH_PARENT) spans the screen, height -2 (WRAP_CONTENT) fits the rows, and
        // focusable true lets the popup take touches and key events while shown.
        val popupWindow = PopupWindow(linearLayout, -1, -2, true)
        popupWindow.isTouchable = true
        popupWindow.elevation =
            requireContext().resources.getDimension(R.dimen.grid_0_75)
        // A transparent background, so only the layout's own background shows under the elevation.
        popupWindow.setBackgroundDrawable(ColorDrawable(0))
        // One listener for most header menu rows, dispatching on the clicked view's id; every
        // click dismisses the popup at the end, even for an id no branch matches.
        val menuClickListener = View.OnClickListener { v ->
            val itemId = v.id
            when (itemId) {

                R.id.cl_view_customer -> {
                    model.onViewCustomerClick()
                }

                R.id.cl_save_customer -> {
                    model.createCustomer()
                }

                R.id.cl_transfer_dialog -> {
                    model.onTransferDialogClick()
                }

                // Opens the toolbar search: un-iconifying the SearchView shows its text field, and
                // the item must be made visible before it can be expanded.
                R.id.cl_search_dialog -> {
                    (searchMenuItem.actionView as SearchView).isIconified = false
                    searchMenuItem.isVisible = true
                    searchMenuItem.expandActionView()
                }

                // Create, open and open-draft rows share one handler; the model decides which
                // order action applies.
                R.id.cl_create_order, R.id.cl_open_order, R.id.cl_open_order_draft -> {
                    model.onOrderClick()
                }

                R.id.cl_mark_read -> {
                    // false marks the chat read, true in the next branch marks it unread; block
                    // and unblock use the same true/false pattern.
                    model.markChat(false)
                }

                R.id.cl_mark_unread -> {
                    model.markChat(true)
                }

                R.id.cl_close_dialog -> {
                    model.closeDialog()
                }

                R.id.cl_block_customer -> {
                    model.toggleCustomerBlock(true)
                }

                R.id.cl_unblock_customer -> {
                    model.toggleCustomerBlock(false)
                }

                R.id.cl_unpin_customer -> {
                    // The popup is dismissed right away, while the confirmation stays open;
                    // unpinCustomer runs only when the action is confirmed.
                    showConfirmActionAlertDialog(
                        titleRes = R.string.messages_dialog_menu_unpin_customer,
                        textRes = R.string.alert_message_unpin_customer,
                    ) {
                        model.unpinCustomer()
                    }
                }

            }
            headerPopupMenu.dismiss()
        }
        // Stored so that onViewClicked in the companion can replay a row click through the same
        // dispatch.
        headerMenuClickListener = menuClickListener
        headerMenuBinding.clBlockCustomer.setOnClickListener(menuClickListener)
        headerMenuBinding.clCloseDialog.setOnClickListener(menuClickListener)
        headerMenuBinding.clCreateOrder.setOnClickListener(menuClickListener)
        headerMenuBinding.clMarkRead.setOnClickListener(menuClickListener)
        headerMenuBinding.clMarkUnread.setOnClickListener(menuClickListener)
        headerMenuBinding.clOpenOrder.setOnClickListener(menuClickListener)
        headerMenuBinding.clOpenOrderDraft.setOnClickListener(menuClickListener)
        // The add-tag row has its own listener, so the dismiss at the end of menuClickListener
        // does not run for it.
        headerMenuBinding.tvAddTag.setOnClickListener(ChatDialogFragmentOnClickListener(this, 13))
        headerMenuBinding.clSaveCustomer.setOnClickListener(menuClickListener)
        headerMenuBinding.clSearchDialog.setOnClickListener(menuClickListener)
        headerMenuBinding.clTransferDialog.setOnClickListener(menuClickListener)
        headerMenuBinding.clUnblockCustomer.setOnClickListener(menuClickListener)
        headerMenuBinding.clUnpinCustomer.setOnClickListener(menuClickListener)
        headerMenuBinding.clViewCustomer.setOnClickListener(menuClickListener)
        // Enable states come from the value observeOnce delivers; rows not listed keep the enabled
        // state of their layout.
        model.menuOptions.observeOnce(viewLifecycleOwner) { menuOptions ->
            headerMenuBinding.apply {
                clCloseDialog.isEnabled = menuOptions.hasCloseDialogAccess
                clTransferDialog.isEnabled = menuOptions.hasTransferDialogAccess
                clSearchDialog.isEnabled = menuOptions.hasSearchDialogAccess
                clCreateOrder.isEnabled = menuOptions.hasCreateOrderAccess
                tvAddTag.isEnabled = menuOptions.canAddTag
            }
        }
        // Whatever closes the popup (a row, a touch outside, onDestroyView or a second header
        // tap), the arrow goes back to unchecked, pairing with onChatHeaderClicked.
        popupWindow.setOnDismissListener {
            headerBinding.ivDownArrow.isChecked = false
        }
        headerPopupMenu = popupWindow

        // The reaction callback receives (emoji, item) and forwards them to onToggleReaction in
        // the order (item, emoji).
        val messageMenu = MessageMenuPopupWindow(
            binding,
            messageMenuBinding,
            dialogMessageViewBinder,
            viewLifecycleOwner,
            model.availableReactionsLiveData,
            ChatDialogMenuReference(0, this),
            { emoji, item -> model.inputDelegate.onToggleReaction(item, emoji) },
        )
        // Every dismissal clears the model's selection, including those from the back callback and
        // onDestroyView.
        messageMenu.setOnDismissListener {
            model.clearSelection()
        }
        messagePopupMenu = messageMenu

        // The warm-up coroutines run in the view's lifecycle scope, so they are cancelled if the
        // view is destroyed before they finish.
        fileLayoutsPool.init(inflater)
        fileLayoutsPool.warmUp(viewLifecycleOwner.lifecycleScope)
        spannableLayoutsPool.init(inflater)
        spannableLayoutsPool.warmUp(viewLifecycleOwner.lifecycleScope)

        // Caps and pre-creation per view type: up to 50 recycled message holders with 30 made
        // ahead, 20 margins with 10 ahead, 10 system rows with 5 ahead, a single unread marker;
        // date rows are pre-created twice but get no cap here.
        val pool = ChatViewHoldersPool(
            viewLifecycleOwner.lifecycleScope,
            listAdapter,
            rvList,
        ).apply {
            setMaxRecycledViews(DialogSystemViewBinder.INSTANCE.viewType, 10)
            setMaxRecycledViews(MarginViewBinder.INSTANCE.viewType, 20)
            setMaxRecycledViews(DialogUnreadViewBinder.INSTANCE.viewType, 1)
            setMaxRecycledViews(dialogMessageViewBinder.viewType, 50)
            createOverlayViewHolder(dialogMessageViewBinder.viewType)
            warmUp(30, dialogMessageViewBinder.viewType)
            warmUp(10, MarginViewBinder.INSTANCE.viewType)
            warmUp(5, DialogSystemViewBinder.INSTANCE.viewType)
            warmUp(2, DialogDateViewBinder.INSTANCE.viewType)
            warmUp(1, DialogUnreadViewBinder.INSTANCE.viewType)
        }
        // Must be set before the list adapter creates holders, so they come from this warmed pool.
        rvList.setRecycledViewPool(pool)

        binding.playerControlMessage.setExoPlayerWrapper(exoPlayerWrapper)
        // Any playback state change rebinds every row: with 120 items, notifyItemRangeChanged(0,
        // 120) rebinds all 120, so the row that is playing can show its new state.
        binding.playerControlMessage.onPlaybackStateListener = {
            listAdapter.notifyItemRangeChanged(0, listAdapter.itemCount)
        }
        // Tapping the player control closes the whole overlay (the control, the message container
        // and the shadow) and stops playback.
        binding.playerControlMessage.setOnClickListener {
            it.isVisible = false
            binding.overlayMessageContainer.visibility = View.GONE
            binding.overlayShadow.visibility = View.GONE
            exoPlayerWrapper.stop()
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released with the fragment, not with its view, so it survives view
        // teardown while the fragment sits on the back stack.
        exoPlayerWrapper.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both popups are dismissed so neither outlives the view they are attached to.
        headerPopupMenu.dismiss()
        messagePopupMenu?.dismiss()
        messagePopupMenu = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.mi_dialog_order -> model.onOrderClick()
        }
        // Always returns false, so the item is not reported as consumed and other menu handlers
        // still get it.
        return false
    }

    /**
     * Set in onPrepareOptionsMenu; onSearchExpanded and onSearchCollapsed read it, so the menu
     * must have been prepared before search is used.
     */
    lateinit var orderMenuItem: MenuItem

    // One observer for every prepare: observing again with the same owner adds none.
    private val orderMenuItemObserver = Observer<List<Int>?> { orderMenuItem.isEnabled = it.hasCreateOrderAccess }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        orderMenuItem = menu.findItem(R.id.mi_dialog_order)
        // Snaps the arrow's state animation to its current checked state, so the toolbar rebuild
        // shows it without a transition.
        headerBinding.ivDownArrow.stateListAnimator.jumpToCurrentState()
        // Passing the same observer instance each time keeps repeated prepares from stacking
        // observers.
        model.menuOptions.observe(viewLifecycleOwner, orderMenuItemObserver)
    }

    /**
     * Restores what onSearchExpanded hid; the search item is hidden again, since only the header
     * menu's search row shows it.
     */
    override fun onSearchCollapsed(menu: Menu) {
        super.onSearchCollapsed(menu)
        searchMenuItem.isVisible = false
        orderMenuItem.isVisible = true
        toolbarHelper.binding.flCustomContainer.visibility = View.VISIBLE
        binding.footer.visibility = View.VISIBLE
    }

    /**
     * Search takes the whole toolbar: the custom header, the footer and the order item are hidden
     * while it is open.
     */
    override fun onSearchExpanded(menu: Menu) {
        super.onSearchExpanded(menu)
        orderMenuItem.isVisible = false
        toolbarHelper.binding.flCustomContainer.visibility = View.GONE
        binding.footer.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Results posted to the parent's manager are taken only for the two keys here, while the
        // child manager (which hosts the sheets this fragment shows) takes every key; both are
        // passed to the model and removed with the view.
        parentFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            arrayOf(
                ChatDialogVM.RequestKey.HEADER_MENU_ASSIGN_DIALOG,
                ChatDialogVM.RequestKey.SELECT_ORDER_FOR_SEND_MESSAGE,
            ),
            model,
        )
        childFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            ChatDialogVM.RequestKey.values(),
            model,
        )

        // Registered with the fragment as lifecycle owner, not the view, so this callback stays
        // registered until the fragment is destroyed.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(
            this,
            enabled = false,
        ) {
            messagePopupMenu?.dismiss()
        }

        // Clears the activity title, leaving the toolbar to the custom chat header.
        requireActivity().setTitle(null)

        binding.apply {
            btnSendTemplate.setOnClickListener(ChatDialogFragmentOnClickListener(this@ChatDialogFragment, 0))
            // The footer shows only when the first chat value has a lastDialog; a null chat hides
            // it too.
            model.chatLiveData.observeOnce(viewLifecycleOwner) { chat ->
                footer.isVisible = chat?.lastDialog != null
            }
            model.chatLiveData.observe(viewLifecycleOwner, MainScreensObserver(this@ChatDialogFragment, 6, binding))
            binding.milSendMessage.setTextExecutor(textExecutor)
            model.inputDelegate.inputViewState.observe(
                viewLifecycleOwner,
            ) { viewState ->
                binding.milSendMessage.setViewState(viewState)
            }
            // getContentIfNotHandled hands out each event once, so a re-delivered value after a
            // restart does not open the keyboard again.
            model.inputDelegate.onShowSoftInputEvent.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let {
                    binding.milSendMessage.showSoftInput()
                }
            }

            // The helper hides its bottom sheet on creation; it is hidden once more after assignment.
            quickResponseHelper = QuickResponseHelper(
                container = binding.vQuickResponseContainer,
                childFragmentManager = childFragmentManager,
            ) { _, _ ->
                model.inputDelegate.shouldInsertCustomMessage(null)
            }

            quickResponseHelper.hideBottomSheet()
            model.inputDelegate.onToggleQuickResponseGroupsBottomSheet.observe(viewLifecycleOwner, ChatDialogObserver(this@ChatDialogFragment, 1))

            model.inputDelegate.onToggleQuickResponseBottomSheet.observe(viewLifecycleOwner, ChatDialogObserver(this@ChatDialogFragment, 2))

            bottomSheetModel.onQuickResponseOptionClickedEvent.observe(viewLifecycleOwner, ChatDialogObserver(this@ChatDialogFragment, 3))
            // A quick response picked in the sheet goes into the input, while the helper's
            // callback above passes null instead.
            bottomSheetModel.onQuickResponseClickedEvent.observe(viewLifecycleOwner) {
                model.inputDelegate.shouldInsertCustomMessage(it)
            }
            // Plain launch in the view's scope: collection runs until the view is destroyed and
            // keeps going while the screen is stopped.
            viewLifecycleOwner.lifecycleScope.launch {
                mainModel.errorMessageFlow.collect { message ->
                    model.onMessageError(message)
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                // Each emission is destructured into its local id and id, which reach the model in
                // that order.
                mainModel.sentMessageFlow.collect { (localId, id) -> model.onMessageSent(localId, id) }
            }
            model.onRefreshListEvent.observe(viewLifecycleOwner) {
                listAdapter.refresh()
            }
            // Pops the top entry of the parent's back stack, which leaves this chat when it is on
            // top.
            model.onExitChat.observe(viewLifecycleOwner) {
                parentFragmentManager.popBackStack()
            }
            model.inputDelegate.onShowAttachBottomSheet.observe(viewLifecycleOwner, ChatDialogObserver(this@ChatDialogFragment, 23))
            model.inputDelegate.onShowVoiceMessageBottomSheet.observe(viewLifecycleOwner, ChatDialogObserver(this@ChatDialogFragment, 24))
            model.onShowToastEvent.observe(viewLifecycleOwner, ChatDialogObserver(this@ChatDialogFragment, 25))
            // Observers registered here only receive values once the view's lifecycle starts,
            // after onViewCreated returns, so listScrollHelper and dialogMenuHelper are assigned
            // by then.
            model.onScrollToBottomEvent.observe(viewLifecycleOwner) {
                it?.handleEvent {
                    listScrollHelper.scrollToBottom()
                }
            }
            model.onOpenEditCustomerBottomSheetEvent.observe(viewLifecycleOwner, ChatDialogObserver(this@ChatDialogFragment, 27))
            model.onViewCustomerEvent.observe(viewLifecycleOwner) {
                // The event's content is the customer id; a null id shows nothing.
                it?.handleEvent(::showBottomSheet)
            }
            model.onAssignDialogEvent.observe(viewLifecycleOwner, ChatDialogObserver(this@ChatDialogFragment, 29))
            model.onOpenProductDetailsEvent.observe(viewLifecycleOwner, ChatDialogObserver(this@ChatDialogFragment, 4))
            model.onOpenOrderBottomSheet.observe(viewLifecycleOwner, ChatDialogObserver(this@ChatDialogFragment, 5))
            model.onOpenOrdersListBottomSheet.observe(viewLifecycleOwner, ChatDialogObserver(this@ChatDialogFragment, 6))
            model.onSelectOrderEvent.observe(viewLifecycleOwner, ChatDialogObserver(this@ChatDialogFragment, 7))
            model.onCopyTextEvent.observe(viewLifecycleOwner, ChatDialogObserver(this@ChatDialogFragment, 8))
            model.onCopyUrlEvent.observe(viewLifecycleOwner, ChatDialogObserver(this@ChatDialogFragment, 9))
            model.onOpenChatTemplate.observe(viewLifecycleOwner, ChatDialogObserver(this@ChatDialogFragment, 10))
            model.onOpenUrlSpanEvent.observe(viewLifecycleOwner, ChatDialogObserver(this@ChatDialogFragment, 11))
            model.onCapturePhotoEvent.observe(viewLifecycleOwner, ChatDialogObserver(this@ChatDialogFragment, 12))
            model.onCaptureVideoEvent.observe(viewLifecycleOwner, ChatDialogObserver(this@ChatDialogFragment, 13))
            model.onRefreshListEvent.observe(viewLifecycleOwner, ChatDialogObserver(this@ChatDialogFragment, 14))
            model.onShowAttachImageChooser.observe(viewLifecycleOwner, ChatDialogObserver(this@ChatDialogFragment, 15))
            model.onShowAttachDocumentChooser.observe(viewLifecycleOwner, ChatDialogObserver(this@ChatDialogFragment, 16))
            model.onShowAttachProductPicker.observe(viewLifecycleOwner) {
                it?.handleEvent(::showProductsList)
            }

            model.onShowSitePicker.observe(viewLifecycleOwner) {
                it?.handleEvent(::showSitePicker)
            }
            model.onOpenAttachPaymentLinkBottomSheet.observe(viewLifecycleOwner, ChatDialogObserver(this@ChatDialogFragment, 19))
            viewLifecycleOwner.lifecycleScope.launch {
                // collectLatest cancels the block still running for an earlier value when a new
                // one arrives, so a suspended sendUploadMessage call for the older data is
                // cancelled.
                model.inputDelegate.onSendUploadMessageFlow.collectLatest { data ->
                    workManagerHelper.sendUploadMessage(data)
                }
            }
            model.inputDelegate.onShowChannelError.observe(viewLifecycleOwner, ChatDialogObserver(this@ChatDialogFragment, 20))
            model.onAddTagEvent.observe(viewLifecycleOwner, ChatDialogObserver(this@ChatDialogFragment, 21))
        }

        // Both floating views follow the list's scrolling, so they attach only after the pool and
        // the adapter setup are done.
        binding.floatingDate.attachRecyclerView(rvList)
        binding.floatingAvatar.attachRecyclerView(rvList)
        // Built last, after the list, its adapter and the scroll-down button exist.
        listScrollHelper = MessageListScrollHelper(
            viewLifecycleOwner,
            rvList,
            listAdapter,
            binding.fabScrollDown,
            model,
        )
        dialogMenuHelper = ChatDialogMenuHelper(this, model)
    }

    /** The CRM customer linked to the chat, in a sheet; an edit there answers HEADER_MENU_VIEW_CUSTOMER. */
    fun showBottomSheet(customerId: String?) {
        // The sheet goes into childFragmentManager, which is where onViewCreated listens for every
        // request key.
        customerId ?: return
        CustomerDetailsBottomSheet.newInstance(
            CustomerVM.Args(customerId, ChatDialogVM.RequestKey.HEADER_MENU_VIEW_CUSTOMER.name)
        ).show(childFragmentManager, "CustomerDetailsBottomSheet")
    }

    /**
     * The products of the chat's site, to send an offer into the chat; the pick comes back under
     * SELECT_PRODUCT_FOR_SEND_MESSAGE.
     */
    @Suppress("UNUSED_PARAMETER")
    fun showProductsList(unit: Unit) {
        // Runs in the view's lifecycle scope, so if the view is destroyed before model.getSite()
        // returns, nothing is opened.
        viewLifecycleOwner.lifecycleScope.launch {
            val requestKey = ChatDialogVM.RequestKey.SELECT_PRODUCT_FOR_SEND_MESSAGE.name
            // The same key is used for both picked products and picked offers, so the model gets
            // either kind under SELECT_PRODUCT_FOR_SEND_MESSAGE.
            val args = OrderProductPagerVM.Args(
                requestKey = requestKey,
                offersRequestKey = requestKey,
                site = model.getSite(),
                isSendBottomMode = true,
            )
            // The arguments are wrapped in an Event and passed straight to the observer, the same
            // path the model's LiveData events take.
            ChatDialogObserver(this@ChatDialogFragment, 17).onChanged(Event(args))
        }
    }

    /** The site picker, when no site is known to take products from; it answers SELECT_SITE. */
    @Suppress("UNUSED_PARAMETER")
    fun showSitePicker(unit: Unit) {
        // Unlike showProductsList, this needs nothing from the model and opens at once.
        val args = OrderSitePickerVM.Args(requestKey = ChatDialogVM.RequestKey.SELECT_SITE.name)
        ChatDialogObserver(this, 18).onChanged(Event(args))
    }

    /** A tap on the toolbar's chat header: the header menu drops under the toolbar (or the header), its arrow up. */
    fun onChatHeaderClicked(binding: LayoutChatDialogHeaderBinding, toolbar: View?) {
        // A second tap closes the menu instead of opening it twice; dismissing also unchecks the
        // arrow through the popup's dismiss listener.
        if (headerPopupMenu.isShowing) return headerPopupMenu.dismiss()
        headerBinding.ivDownArrow.isChecked = true
        // The popup anchors under the toolbar when one is given, otherwise under the header's root
        // view.
        headerPopupMenu.showAsDropDown(toolbar ?: binding.root)
    }

    companion object {
        /** A click the shared listener leaves to the fragment: a header menu row's action, then the menu closes. */
        fun onViewClicked(fragment: ChatDialogFragment, v: View) = fragment.headerMenuClickListener.onClick(v)
    }
}
