/*
 * Shows and edits one order. The wrapper layout holds the progress bar, retry view, tabs, floating
 * button and shadow, and is inflated at once. The large scrollable part with the order sections is
 * inflated on a background thread on the first creation. The root view is cached, so a later
 * onCreateView returns the same views, and the helpers built in setup() are kept and reused.
 * setup() runs once per onCreateView, as soon as the order's view state is Loaded, either from
 * onViewCreated or later from the view state observer. It binds every section view to OrderVM,
 * registers the view model's delegates as fragment result listeners and routes their navigation
 * events to dialogs, screens and intents, while the menu and toolbar header wait for
 * initOrderContent.
 */
package com.telravia.mobile.presentation.main.orders.detail

import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import com.telravia.mobile.presentation.app.utils.getParcelableCompat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.telravia.mobile.presentation.main.common.ChatDialogNavDelegate
import com.telravia.core.android.fragment.FragmentWId
import com.telravia.core.org.json.addOnBackPressedCallback
import com.telravia.mobile.databinding.FragmentOrderBinding
import com.telravia.mobile.databinding.FragmentOrderScrollablePartBinding
import com.telravia.mobile.databinding.OrderCollapsingHeaderBinding
import com.telravia.mobile.domain.logger.DebugLogger
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.main.chats.dialog.contract.GetContactContentsContract
import com.telravia.mobile.presentation.intent.IntentLauncher
import com.telravia.mobile.presentation.main.BottomSheetFragmentChild
import com.telravia.mobile.presentation.main.LastDialogVM
import com.telravia.mobile.presentation.main.MainToolbarHelper
import com.telravia.mobile.presentation.main.files.FilesVM
import com.telravia.mobile.presentation.main.orders.delegates.OrderBottomSheetMenuDelegate
import com.telravia.mobile.presentation.main.orders.detail.delegates.communications.OrderCommunicationsDelegate
import com.telravia.mobile.presentation.main.orders.detail.delegates.content.OrderContentDelegate
import com.telravia.mobile.presentation.main.orders.detail.delegates.customer.OrderCustomerDelegate
import com.telravia.mobile.presentation.main.orders.detail.delegates.delivery.OrderDeliveryDelegate
import com.telravia.mobile.presentation.main.orders.detail.delegates.fields.OrderCustomFieldsDelegate
import com.telravia.mobile.presentation.main.orders.detail.delegates.header.OrderHeaderDelegate
import com.telravia.mobile.presentation.main.orders.detail.delegates.payment.OrderPaymentDelegate
import com.telravia.mobile.presentation.main.orders.detail.delegates.plates.OrderPlatesDelegate
import com.telravia.mobile.presentation.main.orders.detail.delegates.save.OrderLoadSaveDelegate
import com.telravia.mobile.presentation.main.orders.detail.delegates.settings.OrderSettingsDelegate
import com.telravia.mobile.presentation.main.orders.detail.delegates.storage.OrderStorageDelegate
import android.Manifest
import android.content.Intent
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.telravia.core.android.lifecycle.Event
import com.telravia.mobile.model.order.plate.BaseOrderPlate
import com.telravia.mobile.R
import com.telravia.mobile.databinding.ViewRelativeDatesBinding
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.store.Store
import com.telravia.mobile.presentation.app.dialog.AlertDialogFragment
import com.telravia.mobile.presentation.app.dialog.PickDateDialogFragment
import com.telravia.mobile.presentation.app.dialog.PickDateTimeDialogFragment
import com.telravia.mobile.presentation.app.dialog.PickDateTimeDialogVM
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.app.utils.hideSoftInputAndClearFocus
import com.telravia.mobile.presentation.app.utils.replace
import com.telravia.mobile.presentation.app.utils.show
import com.telravia.mobile.presentation.app.utils.toErrorMessage
import com.telravia.mobile.presentation.app.view.updateLoadingProductInfo
import com.telravia.mobile.presentation.main.chats.waba.ChatTemplateBottomSheet
import com.telravia.mobile.presentation.main.communications.edit.waba.SendTemplateVM
import com.telravia.mobile.presentation.main.extras.ExtrasPresenter
import com.telravia.mobile.presentation.main.extras.ExtrasVM
import com.telravia.mobile.presentation.main.orders.detail.delegates.controls.OrderUiDelegate
import com.telravia.mobile.presentation.main.orders.detail.delivery.time.OrderDeliveryTimeFragment
import com.telravia.mobile.presentation.main.orders.detail.delivery.time.OrderDeliveryTimeVM
import com.telravia.mobile.presentation.main.orders.detail.storeinfo.StoreInfoBottomSheet
import com.telravia.mobile.presentation.main.pick.tags.TagClickListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class OrderFragment :
    Hilt_OrderFragment(),
    FragmentWId,
    BottomSheetFragmentChild {

    @Inject
    internal lateinit var debugLogger: DebugLogger

    @Inject
    internal lateinit var intentLauncher: IntentLauncher

    @Inject
    internal lateinit var contactContentsContract: GetContactContentsContract

    @Inject
    internal lateinit var toolbarHelper: MainToolbarHelper

    /**
     * Scoped to this fragment, so it outlives view recreation; setup() hands it to every section
     * view.
     */
    override val model: OrderVM by viewModels()

    /**
     * Scoped to the activity and shared with other fragments there; the header and customer
     * sections get it along with the order model.
     */
    private val lastDialogVM: LastDialogVM by activityViewModels()

    /**
     * The helpers are created by the first setup() or menu creation and then kept, so later calls
     * reuse the same instance instead of building a new one.
     */
    private var orderRequireFieldsHelper: OrderRequireFieldsHelper? = null

    /**
     * Set by the background inflation, not in onCreateView, so code outside setup() checks
     * isInitialized before touching it.
     */
    internal lateinit var binding: FragmentOrderScrollablePartBinding
    /**
     * Not set in onCreateView either; onCreateOptionsMenu and updateTitle skip their work until it
     * exists.
     */
    internal lateinit var headerBinding: OrderCollapsingHeaderBinding
    /**
     * Set only on the first onCreateView; later calls return the cached root and keep this
     * binding.
     */
    private lateinit var wrapperBinding: FragmentOrderBinding

    /**
     * Set on every onCreateView and cleared by whichever of onViewCreated or onViewStateChanged
     * first calls setup(), so the wiring happens once per view.
     */
    private var isSetupRequired = false
    /**
     * Holds the root view across view recreations, so the inflated scrollable part and its state
     * are kept.
     */
    private var cachedFragmentView: ConstraintLayout? = null

    /**
     * Registered in onCreate and launched when the customer section asks for contact permission.
     */
    private lateinit var requestReadContactsPermissionLauncher: ActivityResultLauncher<String>
    /**
     * Registered in onCreate with the injected contract; PickContactCallback gets its result.
     */
    internal lateinit var pickContactContentsLauncher: ActivityResultLauncher<String>

    private var orderContentHelper: OrderContentHelper? = null
    private var orderTabsHelper: OrderTabsHelper? = null
    private var orderMenuHelper: OrderMenuHelper? = null

    /**
     * Taken from the OrderVM.Args in the arguments; with no arguments or no parcel under that key
     * it is null.
     */
    override val contentId: String?
        get() = arguments?.let {
            it.getParcelableCompat("KEY_ARGS_ORDER_VM", OrderVM.Args::class.java)
        }?.orderId

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("order-edit", false, "order-edit-", false)

    /**
     * Leaves through the view model first; if that throws IllegalStateException, the fragment's
     * own onNavigateUp runs instead.
     */
    override fun onBottomSheetNavigateUp() {
        try {
            model.onUpOrBackPressed()
        } catch (_: IllegalStateException) {
            onNavigateUp()
        }
    }

    /**
     * Both launchers are registered here because the Activity Result API only accepts
     * registrations made before the fragment is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before any view exists, so the enter transition already applies to the first
        // display.
        setHorizontalNavigationTransitions()
        requestReadContactsPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            ReadContactsPermissionCallback(this)
        )
        pickContactContentsLauncher = registerForActivityResult(
            contactContentsContract,
            PickContactCallback(this)
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // A closing sheet turns the menu on before the header is inflated; initOrderContent asks again.
        if (!::headerBinding.isInitialized) return
        (orderMenuHelper ?: OrderMenuHelper(this, wrapperBinding, headerBinding)).apply {
            // The first call stores the new helper; later calls reuse it, and setupObservers runs
            // again on each menu creation.
            onCreateMenu(menu, inflater)
            setupObservers()
            orderMenuHelper = this
        }
    }

    /**
     * Runs again every time the fragment comes back from the back stack; the cache below decides
     * whether anything is inflated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        isSetupRequired = true
        // With a cached root nothing is inflated again; isSetupRequired was still set above, so
        // setup() runs again for the new view lifecycle.
        cachedFragmentView?.let { return it }

        wrapperBinding = FragmentOrderBinding.inflate(inflater, container, false)

        // the scrollable part is inflated in the background on first creation
        if (!::binding.isInitialized) {
            // Marked as inflating on the main thread before the background work starts, so the
            // load/save delegate can tell the scrollable part is not there yet.
            model.loadSaveDelegate.inflationState.value = OrderLoadSaveDelegate.LayoutState.Inflating
            // The inflation runs on the Default dispatcher in the view's lifecycle scope;
            // inflateOrderViews gets savedInstanceState so restored state can be applied.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                inflateOrderViews(this@OrderFragment, inflater, container, savedInstanceState)
                // Main.immediate goes back to the main thread without a further dispatch when
                // already there, then reports the layout as inflated.
                withContext(Dispatchers.Main.immediate) {
                    model.loadSaveDelegate.inflationState.value = OrderLoadSaveDelegate.LayoutState.Inflated
                }
            }
        }

        // The wrapper is returned at once; the scrollable part is added to it later by
        // initOrderContent.
        return wrapperBinding.root.also { cachedFragmentView = it }
    }

    /**
     * Before the menu helper exists no item is handled, and false lets the rest of the menu chain
     * try.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        orderMenuHelper?.onMenuItemSelected(item) ?: false

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Before the background inflation finishes there is no section state to save; otherwise
        // the view model writes it, including the view hierarchy that initOrderContent restores.
        if (::binding.isInitialized) model.onSaveVMState(outState, binding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These observers are registered on every new view, before setup(), so the title and the
        // loading, retry and loaded states show while the order loads.
        model.uiDelegate.orderTitleLiveData.observe(viewLifecycleOwner, ::updateTitle)
        model.loadSaveDelegate.viewStateLiveData.observe(viewLifecycleOwner, ::onViewStateChanged)
        wrapperBinding.vOrderRetry.btnRetry.setOnClickListener { onRetry() }

        // run setup right away when the view state is already loaded
        if (model.loadSaveDelegate.isViewStateLoaded && isSetupRequired) {
            isSetupRequired = false
            setup()
        }
        // Attached on each view creation, whether or not setup() ran in this call.
        model.infoBannerNavDelegate.attachFragment(this)
    }

    /**
     * In a bottom sheet the activity title shows the order title; otherwise the activity title is
     * cleared and the text goes to the collapsing header, once it is inflated.
     */
    private fun updateTitle(title: String) {
        if (model.isParentBottomSheet) {
            requireActivity().title = title
        } else {
            requireActivity().title = null
            if (::headerBinding.isInitialized) {
                headerBinding.tvTitle.text = title
            }
        }
    }

    /**
     * Needs binding to be set; lateinit access before the background inflation finishes throws.
     * Callers guard it with isSetupRequired.
     */
    fun setup() {
        debugLogger.log("OrderFragment", "setup()")
        binding.also {
            // First every section gets its view models, then every section is set up with the view
            // lifecycle, so no section starts observing before all have their models.
            it.viewOrderHeader.setViewModel(model, lastDialogVM)
            it.vOrderMain.setViewModel(model)
            it.vOrderCustomer.setViewModel(model, lastDialogVM)
            it.vOrderRequisites.setViewModel(model)
            it.vOrderBankRequisites.setViewModel(model)
            it.vOrderLoyalty.setViewModel(model)
            it.vOrderStorage.setViewModel(model)
            it.vOrderDimensions.setViewModel(model)
            it.vOrderDelivery.setViewModel(model)
            it.vOrderContent.setViewModel(model)
            it.vOrderPayment.setViewModel(model)
            it.vOrderCommunications.setViewModel(model.communicationsDelegate)
            it.vOrderComment.setViewModel(model)
            it.vOrderAdditionalCustomFields.setViewModel(model)

            // The header also gets the model here, next to the view lifecycle owner.
            it.viewOrderHeader.setupView(viewLifecycleOwner, model)
            it.vOrderMain.setupView(viewLifecycleOwner)
            it.vOrderCustomer.setupView(viewLifecycleOwner)
            it.vOrderRequisites.setupView(viewLifecycleOwner)
            it.vOrderBankRequisites.setupView(viewLifecycleOwner)
            it.vOrderLoyalty.setupView(viewLifecycleOwner)
            it.vOrderStorage.setupView(viewLifecycleOwner)
            it.vOrderDimensions.setupView(viewLifecycleOwner)
            it.vOrderDelivery.setupView(viewLifecycleOwner)
            it.vOrderContent.setupView(viewLifecycleOwner)
            it.vOrderPayment.setupView(viewLifecycleOwner)
            it.vOrderCommunications.setupView(viewLifecycleOwner)
            it.vOrderComment.setupView(viewLifecycleOwner)
            it.vOrderAdditionalCustomFields.setupView(viewLifecycleOwner)
        }

        // The fab first clears focus and hides the keyboard, and post defers onFabClick to a later
        // main-thread message, so whatever the focus change triggers runs first.
        wrapperBinding.fb.setOnClickListener { showHideHeader(); it.post { onFabClick() } }
        binding.btnDeleteOrderDraft.setOnClickListener { onDeleteDraftClick() }

        (orderTabsHelper ?: OrderTabsHelper(this, wrapperBinding, binding)).apply {
            // Tabs are set up and observed on every setup(), reusing the helper from an earlier
            // view.
            setupView()
            setupObservers()
            orderTabsHelper = this
        }

        (orderContentHelper ?: OrderContentHelper(this)).apply {
            // The content helper is set up again for each view; only the first call creates it.
            setup()
            orderContentHelper = this
        }

        (orderRequireFieldsHelper ?: OrderRequireFieldsHelper(this, binding)).apply {
            // Required-field observers are added for each view; updateRequiredFields is called on
            // this same helper when the delivery changes.
            setupObservers()
            orderRequireFieldsHelper = this
        }

        // Each call registers the delegate for every key of its RequestKey enum: the child manager
        // gets results of dialogs shown from this fragment, the parent manager those of screens
        // that replace it in fcv_main.
        childFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            OrderLoadSaveDelegate.RequestKey.values(),
            model.loadSaveDelegate
        )

        parentFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            OrderHeaderDelegate.RequestKey.values(),
            model.orderHeaderDelegate
        )

        childFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            OrderHeaderDelegate.RequestKey.values(),
            model.orderHeaderDelegate
        )

        parentFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            OrderSettingsDelegate.RequestKey.values(),
            model.settingsDelegate
        )

        childFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            OrderSettingsDelegate.RequestKey.values(),
            model.settingsDelegate
        )

        parentFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            OrderCustomerDelegate.RequestKey.values(),
            model.customerDelegate
        )

        childFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            OrderCustomerDelegate.RequestKey.values(),
            model.customerDelegate
        )

        parentFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            OrderDeliveryDelegate.RequestKey.values(),
            model.deliveryDelegate
        )

        childFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            OrderDeliveryDelegate.RequestKey.values(),
            model.deliveryDelegate
        )

        parentFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            OrderPaymentDelegate.RequestKey.values(),
            model.paymentDelegate
        )

        childFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            OrderPaymentDelegate.RequestKey.values(),
            model.paymentDelegate
        )

        // The plates delegate only listens on the child manager.
        childFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            OrderPlatesDelegate.RequestKey.values(),
            model.platesDelegate
        )

        parentFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            OrderCustomFieldsDelegate.RequestKey.values(),
            model.customFieldsDelegate
        )

        childFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            OrderCustomFieldsDelegate.RequestKey.values(),
            model.customFieldsDelegate
        )

        // The communications delegate only listens on the parent manager.
        parentFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            OrderCommunicationsDelegate.RequestKey.values(),
            model.communicationsDelegate
        )

        parentFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            OrderStorageDelegate.RequestKey.values(),
            model.orderStorageDelegate
        )

        childFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            OrderStorageDelegate.RequestKey.values(),
            model.orderStorageDelegate
        )

        parentFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            OrderContentDelegate.RequestKey.values(),
            model.orderContentDelegate
        )

        childFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            OrderContentDelegate.RequestKey.values(),
            model.orderContentDelegate
        )

        // The SMS and e-mail navigation delegates get this fragment and navigate from it.
        model.sendSmsNavDelegate.attachFragment(this)
        model.sendEmailNavDelegate.attachFragment(this)
        // The WhatsApp template, date, date-time and delivery-time events all go through
        // openDialog, which picks the destination by the type of the delivered args.
        model.sendWabaTemplateDelegate.onNavigateEventLiveData.observe(viewLifecycleOwner) {
            it.getIfNotDelivered()?.let(::openDialog)
        }
        ChatDialogNavDelegate.attachFragment(model.chatDialogNavDelegate, this)
        model.pickDateDelegate.onNavigateEventLiveData.observe(viewLifecycleOwner) {
            it.getIfNotDelivered()?.let(::openDialog)
        }
        model.pickDateTimeDelegate.onNavigateEventLiveData.observe(viewLifecycleOwner) {
            it.getIfNotDelivered()?.let(::openDialog)
        }
        model.deliveryDelegate.pickDeliveryTimeDelegate.onNavigateEventLiveData.observe(viewLifecycleOwner) {
            it.getIfNotDelivered()?.let(::openDialog)
        }
        // The fab and the shadow follow the UI delegate's flags.
        model.uiDelegate.isFabVisibleLiveData.observe(viewLifecycleOwner, ::onFabVisibilityChanged)
        model.uiDelegate.isFabEnabledLiveData.observe(viewLifecycleOwner, ::onFabEnabledChanged)
        model.uiDelegate.isShadowVisibleLiveData.observe(viewLifecycleOwner, ::onShadowVisibilityChanged)

        // Expansion mode, draft delete button and edit permission all follow the UI state.
        model.uiDelegate.orderUiStateLiveData.observe(viewLifecycleOwner, ::onOrderUiStateChanged)
        // Shares pbOrder with onViewStateChanged; whichever value arrives last decides whether it
        // shows.
        lastDialogVM.showLastDialogLoader.observe(viewLifecycleOwner, ::showOrder)

        // Results the view model produces are passed on to whoever opened this screen.
        model.fragmentResultLiveData.observe(viewLifecycleOwner, ::onFragmentResult)
        model.orderLiveData.observe(viewLifecycleOwner, ::onOrderChanged)
        lastDialogVM.onShowLastDialogError.observe(viewLifecycleOwner, ::onLastDialogError)
        // Permission, store info, plate, intent, delivery and navigation events each open at most
        // one thing per event.
        model.customerDelegate.onRequestContactPermissionEvent.observe(viewLifecycleOwner, ::onRequestContactPermission)
        model.orderStorageDelegate.onShowStoreInfoLiveData.observe(viewLifecycleOwner, ::onOrderStorageInfo)
        model.platesDelegate.openOrderPlate.observe(viewLifecycleOwner, ::onOrderPlate)
        model.onSendIntentEvent.observe(viewLifecycleOwner, ::sendIntent)
        model.deliveryDelegate.onUpdateOrderDeliveryEvent.observe(viewLifecycleOwner, ::onOrderDeliveryUpdated)
        model.onNavigateToEvent.observe(viewLifecycleOwner, ::navigateTo)
        model.onNavigateToDialogEvent.observe(viewLifecycleOwner, ::showDialog)
        model.onNavigateToAlertEvent.observe(viewLifecycleOwner, ::showAlert)
        model.onPickExtrasEvent.observe(viewLifecycleOwner, ::onPickExtras)

        // The bottom sheet menu is wired to this fragment through its delegate.
        OrderBottomSheetMenuDelegate.setupOrderBottomSheetMenu(this, model.bottomSheetMenuDelegate)

        // Back press takes the same path as navigating up from the bottom sheet.
        addOnBackPressedCallback { onBottomSheetNavigateUp() }
    }

    // region Screen wiring called from setup(), the view state and the section content

    /**
     * Runs on the main thread once the background inflation made [binding]: the scrollable part
     * goes below the tabs, and the section views get back what they showed before the screen was
     * recreated (saved by [OrderVM.onSaveVMState]).
     */
    internal fun initOrderContent(savedInstanceState: Bundle?) {
        // Adding a view that already has a parent throws IllegalStateException, so the part is
        // added only once; index 0 puts it before the wrapper's other children, which draw on top
        // of it.
        if (binding.root.parent == null) wrapperBinding.root.addView(binding.root, 0)
        // Restores the hierarchy saved under KEY_BINDING_VIEW_STATE, if there is one.
        savedInstanceState?.getSparseParcelableArray<Parcelable>(OrderVM.KEY_BINDING_VIEW_STATE)
            ?.let { binding.root.restoreHierarchyState(it) }
        // The toolbar's header is inflated with the scrollable part, so the menu that places it
        // is asked for only now (again if a closing sheet turned the menu on before).
        setHasOptionsMenu(true)
        // Invalidating makes the activity call onCreateOptionsMenu again, now with headerBinding
        // set.
        requireActivity().invalidateOptionsMenu()
    }

    /**
     * Only one of progress, retry and loaded content shows at a time: for example Failed shows the
     * retry view with the error text and hides tabs and sections.
     */
    private fun onViewStateChanged(state: OrderLoadSaveDelegate.ViewState) {
        val isLoaded = state is OrderLoadSaveDelegate.ViewState.Loaded
        wrapperBinding.pbOrder.isVisible = state is OrderLoadSaveDelegate.ViewState.Loading
        wrapperBinding.vOrderRetry.root.isVisible = state is OrderLoadSaveDelegate.ViewState.Failed
        wrapperBinding.tabs.isVisible = isLoaded
        // The scrollable part may not be inflated yet; its visibility is then set on a later state
        // change.
        if (::binding.isInitialized) binding.root.isVisible = isLoaded
        if (state is OrderLoadSaveDelegate.ViewState.Failed) {
            wrapperBinding.vOrderRetry.tvRetryDescription.text = state.exception.toErrorMessage()
        }
        // The sections are wired once per view, the first time the order is shown in it.
        if (isLoaded && isSetupRequired) {
            isSetupRequired = false
            setup()
        }
    }

    /**
     * The retry button's click goes to OrderFragmentClickListener with that button as the view.
     */
    private fun onRetry() = OrderFragmentClickListener(this, 0).onClick(wrapperBinding.vOrderRetry.btnRetry)

    /** Before saving, the field being typed in gives up its focus so its text reaches the order. */
    private fun showHideHeader() = requireActivity().hideSoftInputAndClearFocus()

    /**
     * The fab's click goes to OrderFragmentClickListener with the fab as the view.
     */
    private fun onFabClick() = OrderFragmentClickListener(this, 1).onClick(wrapperBinding.fb)

    /**
     * The delete-draft click goes to OrderFragmentClickListener with that button as the view.
     */
    private fun onDeleteDraftClick() = OrderFragmentClickListener(this, 2).onClick(binding.btnDeleteOrderDraft)

    /** Opens what one of the view model's navigation delegates asked for, by the kind of its args. */
    private fun openDialog(args: Any) {
        // Date, date-time and template pickers open as child dialogs; delivery time replaces this
        // screen in fcv_main; any other args type is only logged.
        when (args) {
            is PickDateDialogFragment.Args -> childFragmentManager.show(PickDateDialogFragment.newInstance(args))
            is PickDateTimeDialogVM.Args ->
                childFragmentManager.show(PickDateTimeDialogFragment().apply { arguments = bundleOf("args" to args) })
            is OrderDeliveryTimeVM.Args -> parentFragmentManager.replace(
                R.id.fcv_main,
                OrderDeliveryTimeFragment().apply { arguments = bundleOf("args" to args) },
                null,
            )
            is SendTemplateVM.Args -> childFragmentManager.show(
                ChatTemplateBottomSheet().apply { arguments = bundleOf(ChatTemplateBottomSheet.KEY_ARGS to args) }
            )
            else -> debugLogger.log("OrderFragment", "openDialog: no destination for ${args.javaClass.name}")
        }
    }

    /**
     * Visibility and enabled state are set apart, so a visible fab can still be disabled.
     */
    private fun onFabVisibilityChanged(isVisible: Boolean) {
        wrapperBinding.fb.isVisible = isVisible
    }

    private fun onFabEnabledChanged(isEnabled: Boolean) {
        wrapperBinding.fb.isEnabled = isEnabled
    }

    /** The shadow covers the screen while an order is saved before a follow-up action. */
    private fun onShadowVisibilityChanged(isVisible: Boolean) {
        wrapperBinding.vShadow.isVisible = isVisible
    }

    /** Sections open as the expansion mode says; editing is switched on or off for all of them. */
    private fun onOrderUiStateChanged(state: OrderUiDelegate.OrderUiState) {
        // Only these three sections follow the expansion mode.
        val sections = listOf(
            binding.vOrderMain.expansionLayout,
            binding.vOrderLoyalty.expansionLayout,
            binding.vOrderStorage.expansionLayout,
        )
        // "always_expanded" calls expand(false) on all three sections and "always_collapsed" calls
        // collapse(false); any other mode leaves them as they are.
        when (state.expansionMode) {
            EXPANSION_MODE_EXPANDED -> sections.forEach { it.expand(false) }
            EXPANSION_MODE_COLLAPSED -> sections.forEach { it.collapse(false) }
        }
        // The delete-draft button shows only when the view model reports a bottom sheet draft.
        binding.btnDeleteOrderDraft.isVisible = model.isBottomSheetDraft()
        // Editing is switched for the root view of the scrollable part.
        binding.root.isEnabled = state.isEditAllowed
    }

    /** While the last chat dialog of the order's customer loads, the screen shows its progress. */
    private fun showOrder(isLoading: Boolean) {
        wrapperBinding.pbOrder.isVisible = isLoading
    }

    /**
     * A null result is dropped; any other is set on this fragment's result under the request key
     * from the screen's args.
     */
    private fun onFragmentResult(result: Bundle?) {
        result ?: return
        setFragmentResult(model.loadSaveDelegate.args.requestKey, result)
    }

    private fun onOrderChanged(order: Order.Set1) {
        // Every order update rechecks the draft button and refreshes the tabs; the tabs helper may
        // not exist before the first setup().
        binding.btnDeleteOrderDraft.isVisible = model.isBottomSheetDraft()
        orderTabsHelper?.updateTabs()
    }

    private fun onLastDialogError(throwable: Throwable) {
        model.showToast(Toast.Action.ERROR, throwable.toErrorMessage())
    }

    private fun onRequestContactPermission(event: Event<Unit>) {
        // Launches the system READ_CONTACTS permission request once per event;
        // ReadContactsPermissionCallback gets the answer.
        event.getContentIfNotHandled() ?: return
        requestReadContactsPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
    }

    private fun onOrderStorageInfo(event: Event<Store>) {
        val store = event.getContentIfNotHandled() ?: return
        // The store travels in the bundle under "STORE_KEY" to the store info sheet.
        childFragmentManager.show(StoreInfoBottomSheet().apply { arguments = bundleOf("STORE_KEY" to store) })
    }

    /**
     * The plate is opened by the plates delegate itself, through the event's handleEvent.
     */
    private fun onOrderPlate(event: Event<BaseOrderPlate>) = event.handleEvent(model.platesDelegate::openPlate)

    private fun sendIntent(intent: Intent) {
        // The intent comes from the view model and starts as given.
        startActivity(intent)
    }

    /** The delivery type or its service changed: the required marks follow the new delivery. */
    private fun onOrderDeliveryUpdated(event: Event<Unit>) {
        event.getContentIfNotHandled() ?: return
        // Without a required-fields helper nothing is updated.
        orderRequireFieldsHelper?.updateRequiredFields()
    }

    private fun navigateTo(event: Event<Fragment>) {
        val fragment = event.getContentIfNotHandled() ?: return
        // The new screen replaces this one in fcv_main of the parent manager.
        parentFragmentManager.replace(R.id.fcv_main, fragment, null)
    }

    private fun showDialog(event: Event<DialogFragment>) {
        val dialog = event.getContentIfNotHandled() ?: return
        childFragmentManager.show(dialog)
    }

    private fun showAlert(event: Event<AlertDialogFragment.Args>) {
        val args = event.getContentIfNotHandled() ?: return
        // The alert is built from its args and shown in the child manager.
        childFragmentManager.show(AlertDialogFragment.newInstance(args))
    }

    private fun onPickExtras(event: Event<ExtrasVM.Args>) {
        val args = event.getContentIfNotHandled() ?: return
        // The extras screen replaces this one in fcv_main.
        parentFragmentManager.replace(R.id.fcv_main, ExtrasPresenter.newInstance(args), null)
    }

    /** One less of the long-pressed product; at one, the product leaves the order if that is allowed. */
    internal fun onOrderProductCountDecrease(binding: ViewRelativeDatesBinding, isRemoveAllowed: Boolean) {
        // Works on the product last long-pressed in the content delegate; with none, nothing
        // happens.
        val contentDelegate = model.orderContentDelegate
        val quantity = contentDelegate.orderProductLongClick?.quantity ?: return
        // Example: quantity 3.0 becomes 2.0; 1.0 becomes 0.0 only when removal is allowed,
        // otherwise nothing changes; 0.5 also goes to 0.0 when removal is allowed.
        when {
            quantity > 1.0 -> {
                // The product's info shows as loading before the new quantity is sent.
                binding.updateLoadingProductInfo(requireContext(), true)
                contentDelegate.updateProductQuantity(quantity - 1.0)
            }

            isRemoveAllowed -> {
                binding.updateLoadingProductInfo(requireContext(), true)
                contentDelegate.updateProductQuantity(0.0)
            }
        }
    }

    /** One more of the long-pressed product. */
    internal fun onOrderProductCountIncrease(binding: ViewRelativeDatesBinding) =
        TagClickListener(binding, 5, this).onClick(binding.chipWeekAgo.btnCountIncrease)

    /**
     * Compared with OrderUiState.expansionMode in onOrderUiStateChanged.
     */
    companion object {
        /**
         * Expansion modes of [OrderUiDelegate.setExpansionMode], as the sections dialog
         * (MoreFragmentDialogListener 2) sets them: every section open, or every section closed.
         */
        const val EXPANSION_MODE_EXPANDED = "always_expanded"
        const val EXPANSION_MODE_COLLAPSED = "always_collapsed"
    }
    // endregion
}
