/*
 * Drives an order detail screen that runs either full screen or inside a chat's bottom sheet, as
 * chosen by the Args read from the saved-state handle. Construction builds one delegate per screen
 * section, each given this view model and the handle, and the init block then starts loading the
 * order. Load, change and save callbacks from the load/save delegate pass to a fixed set of
 * section delegates first, and only then is the current order pushed to orderLiveData. Navigation,
 * toasts, picker requests and fragment results go out as LiveData that the fragment observes. The
 * back path chooses between storing a chat draft, reporting a result and asking the user to
 * confirm leaving.
 */
package com.telravia.mobile.presentation.main.orders.detail

import com.telravia.mobile.presentation.main.communications.list.CommunicationNavDelegate
import com.telravia.mobile.databinding.FragmentOrderScrollablePartBinding
import android.util.SparseArray
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.telravia.core.call
import com.telravia.core.nonNull
import com.telravia.core.set
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.interactor.order.IsCountryVisibleUseCase
import com.telravia.mobile.domain.interactor.settings.GetOrderCurrencyCodeUseCase
import com.telravia.mobile.domain.interactor.settings.GetUniqueOrderShowBasePropertiesUseCase
import com.telravia.mobile.domain.interactor.settings.GetUniqueOrderShowMobilePropertiesUseCase
import com.telravia.mobile.domain.repository.OrderDraftRepository
import com.telravia.mobile.domain.repository.SettingsRepository
import com.telravia.mobile.model.customfield.CustomField
import com.telravia.mobile.model.filter.SmsTemplateFilter
import com.telravia.mobile.model.letter.EmailSendersType
import com.telravia.mobile.model.letter.LetterTemplateEventType
import com.telravia.mobile.model.logger.LoggerEvent
import com.telravia.core.android.lifecycle.Event
import com.telravia.mobile.model.mg.template.MGMessageTemplateEventType
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.order.OrderAction
import com.telravia.mobile.model.settings.Settings
import com.telravia.mobile.model.user.GrantedAction
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.app.dialog.AlertDialogFragment
import com.telravia.mobile.presentation.app.dialog.PickDateDialogFragment
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.impl.InfoBannerNavDelegate
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import com.telravia.mobile.presentation.main.chats.bottom.OrderBottomSheet
import com.telravia.mobile.presentation.main.communications.edit.email.SendEmailVM
import com.telravia.mobile.presentation.main.communications.edit.sms.SendSmsVM
import com.telravia.mobile.presentation.main.communications.edit.waba.SendTemplateVM
import com.telravia.mobile.presentation.main.extras.ExtrasVM
import com.telravia.mobile.presentation.main.orders.delegates.OrderBottomSheetMenuDelegate
import com.telravia.mobile.presentation.main.orders.detail.delegates.calculator.OrderCalculatorDelegate
import com.telravia.mobile.presentation.main.orders.detail.delegates.communications.OrderCommunicationsDelegate
import com.telravia.mobile.presentation.main.orders.detail.delegates.content.OrderContentDelegate
import com.telravia.mobile.presentation.main.orders.detail.delegates.controls.OrderUiDelegate
import com.telravia.mobile.presentation.main.orders.detail.delegates.customer.OrderCustomerDelegate
import com.telravia.mobile.presentation.main.orders.detail.delegates.delivery.OrderDeliveryDelegate
import com.telravia.mobile.presentation.main.orders.detail.delegates.fields.OrderCustomFieldsDelegate
import com.telravia.mobile.presentation.main.orders.detail.delegates.header.OrderHeaderDelegate
import com.telravia.mobile.presentation.main.orders.detail.delegates.payment.OrderPaymentDelegate
import com.telravia.mobile.presentation.main.orders.detail.delegates.plates.OrderPlatesDelegate
import com.telravia.mobile.presentation.main.orders.detail.delegates.save.OrderLoadSaveDelegate
import com.telravia.mobile.presentation.main.orders.detail.delegates.settings.OrderSettingsDelegate
import com.telravia.mobile.presentation.main.orders.detail.delegates.storage.OrderStorageDelegate
import com.telravia.mobile.domain.interactor.settings.GetBaseCurrencyCodeUseCase

class OrderVM(
    private val settingsRepository: SettingsRepository,
    private val orderDraftRepository: OrderDraftRepository,
    private val getBaseCurrencyCodeUseCase: GetBaseCurrencyCodeUseCase,
    private val getOrderCurrencyCodeUseCase: GetOrderCurrencyCodeUseCase,
    val isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
    val getUniqueOrderShowBasePropertiesUseCase: GetUniqueOrderShowBasePropertiesUseCase,
    val getUniqueOrderShowMobilePropertiesUseCase: GetUniqueOrderShowMobilePropertiesUseCase,
    private val isCountryVisibleUseCase: IsCountryVisibleUseCase,
    val infoBannerNavDelegate: InfoBannerNavDelegate,
    handle: SavedStateHandle,
    uiDelegateFactory: OrderUiDelegate.Factory,
    loadSaveDelegateFactory: OrderLoadSaveDelegate.Factory,
    calculateDelegateFactory: OrderCalculatorDelegate.Factory,
    settingsDelegateFactory: OrderSettingsDelegate.Factory,
    orderCustomerDelegate: OrderCustomerDelegate.Factory,
    deliveryDelegateFactory: OrderDeliveryDelegate.Factory,
    paymentDelegateFactory: OrderPaymentDelegate.Factory,
    orderPlatesDelegateFactory: OrderPlatesDelegate.Factory,
    orderCustomFieldsDelegateFactory: OrderCustomFieldsDelegate.Factory,
    orderHeaderDelegateFactory: OrderHeaderDelegate.Factory,
    orderStorageDelegateFactory: OrderStorageDelegate.Factory,
    orderContentDelegateFactory: OrderContentDelegate.Factory,
    bottomSheetMenuDelegateFactory: OrderBottomSheetMenuDelegate.Factory,
    orderCommunicationsDelegateFactory: OrderCommunicationsDelegate.Factory,
    logExceptionUseCase: LogExceptionUseCase,
) : BaseViewModel(logExceptionUseCase),
    OrderBottomSheetMenuDelegate.OrderBottomSheetMenuCallback {

    // The caller must put Args under "KEY_ARGS_ORDER_VM"; if they are missing, the !! throws while
    // the view model is being constructed.
    private val args = handle.get<Args>("KEY_ARGS_ORDER_VM")!!

    val mgCustomerId = args.mgCustomerId
    val isParentBottomSheet = args.isParentBottomSheet

    // Fixed once from the launch arguments: a bottom sheet opened without an orderId. It stays
    // true after the draft is saved and gets an id, so onOrderSaved and onUpOrBackPressed can
    // still report OrderCreatedFromDraft rather than OrderSaved.
    private val startedAsBottomSheetDraft =
        isParentBottomSheet && args.orderId == null

    val settings: Settings?
        get() = settingsRepository.settings

    // Property initializers run in declaration order, so this delegate and its LoadSaveCallback
    // exist before the other delegates below are assigned. That is why the callback reads them
    // lazily.
    val loadSaveDelegate: OrderLoadSaveDelegate =
        loadSaveDelegateFactory.create(this, LoadSaveCallback(this), handle)

    val uiDelegate: OrderUiDelegate = uiDelegateFactory.create(this, handle)

    val calculateDelegate: OrderCalculatorDelegate = calculateDelegateFactory.create(this, handle)

    val settingsDelegate: OrderSettingsDelegate = settingsDelegateFactory.create(this, handle)

    val customerDelegate: OrderCustomerDelegate = orderCustomerDelegate.create(this, handle)

    val deliveryDelegate: OrderDeliveryDelegate = deliveryDelegateFactory.create(this, handle)

    @JvmField val paymentDelegate: OrderPaymentDelegate = paymentDelegateFactory.create(this, handle)

    val platesDelegate: OrderPlatesDelegate = orderPlatesDelegateFactory.create(this, handle)

    val customFieldsDelegate: OrderCustomFieldsDelegate = orderCustomFieldsDelegateFactory.create(this, handle)

    @JvmField val orderHeaderDelegate: OrderHeaderDelegate = orderHeaderDelegateFactory.create(this, handle)

    val orderStorageDelegate: OrderStorageDelegate = orderStorageDelegateFactory.create(this, handle)

    val orderContentDelegate: OrderContentDelegate = orderContentDelegateFactory.create(this, handle)

    val bottomSheetMenuDelegate: OrderBottomSheetMenuDelegate =
        bottomSheetMenuDelegateFactory.create(this, handle)

    val communicationsDelegate: OrderCommunicationsDelegate =
        orderCommunicationsDelegateFactory.create(this, handle)

    val sendSmsNavDelegate = CommunicationNavDelegate(CommunicationNavDelegate.SEND_SMS)
    val sendEmailNavDelegate = CommunicationNavDelegate(CommunicationNavDelegate.SEND_EMAIL)
    val sendWabaTemplateDelegate = InfoBannerNavDelegate()
    val chatDialogNavDelegate = InfoBannerNavDelegate()

    val pickDateDelegate = InfoBannerNavDelegate()
    val pickDateTimeDelegate = InfoBannerNavDelegate()

    private val _fragmentResultLiveData = MutableLiveData<Bundle?>()
    val fragmentResultLiveData: MutableLiveData<Bundle?> = _fragmentResultLiveData

    // Backed by the saved-state handle under "KEY_STATE_ORDER", so the last published order is
    // kept in saved state. Only updateView writes it, and observers read it through orderLiveData.
    private val _orderLiveData = handle.getLiveData<Order.Set1?>("KEY_STATE_ORDER")
    val orderLiveData: MediatorLiveData<Order.Set1> = _orderLiveData.nonNull()

    private val sendIntentEvent = MutableLiveData<Intent>()
    val onSendIntentEvent: MutableLiveData<Intent> = sendIntentEvent

    private val scrollToTabViewEvent = MutableLiveData<() -> Unit?>()
    val onScrollToTabViewEvent: MutableLiveData<() -> Unit?> = scrollToTabViewEvent

    private val updateRequiredFieldsEvent = MutableLiveData<() -> Unit?>()
    val onUpdateRequiredFieldsEvent: MutableLiveData<() -> Unit?> = updateRequiredFieldsEvent

    /** On navigate to [com.telravia.mobile.presentation.app.dialog.AlertDialogFragment] */
    private val navigateToAlertEvent = MutableLiveData<Event<AlertDialogFragment.Args>>()
    val onNavigateToAlertEvent: MutableLiveData<Event<AlertDialogFragment.Args>> = navigateToAlertEvent

    private val navigateToDialogEvent = MutableLiveData<Event<DialogFragment>>()
    val onNavigateToDialogEvent: MutableLiveData<Event<DialogFragment>> = navigateToDialogEvent

    private val navigateToEvent = MutableLiveData<Event<Fragment>>()
    val onNavigateToEvent: MutableLiveData<Event<Fragment>> = navigateToEvent

    private val pickExtrasEvent = MutableLiveData<Event<ExtrasVM.Args>>()
    val onPickExtrasEvent: MutableLiveData<Event<ExtrasVM.Args>> = pickExtrasEvent

    // This block runs after every property initializer above it, so all delegates and LiveData
    // fields already exist when the first load starts.
    init {
        loadSaveDelegate.loadOrder(false)
    }

    // Parcelable is written by hand. writeToParcel and createFromParcel must keep the same field
    // order, and a field added here has to be added to both in the same position.
    data class Args(
        val orderId: String?,
        val customerId: String?,
        val requestKey: String,
        val mgDialogId: String? = null,
        val mgCustomerId: String? = null,
        val mgCustomerFirstName: String? = null,
        val mgCustomerLastName: String? = null,
        val isParentBottomSheet: Boolean = false,
        val siteId: String? = null,
    ) : Parcelable {
        override fun describeContents(): Int = 0
        /**
         * isParentBottomSheet goes into the parcel as an Int, 1 for true and 0 for false, because
         * the fields are written one by one with Parcel's own methods.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(orderId).also {
            out.writeString(customerId)
            out.writeString(requestKey)
            out.writeString(mgDialogId)
            out.writeString(mgCustomerId)
            out.writeString(mgCustomerFirstName)
            out.writeString(mgCustomerLastName)
            out.writeInt(if (isParentBottomSheet) 1 else 0)
            out.writeString(siteId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Args> = object : Parcelable.Creator<Args> {
                // Reads back in write order. requestKey is the only field read with !!, so Args
                // built with a null requestKey could not be restored. readInt() != 0 turns the
                // stored 1 or 0 back into the boolean.
                override fun createFromParcel(parcel: Parcel): Args = Args(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                )

                override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
            }
        }
    }

    // Sends load/save events on to the section delegates and then refreshes the view, adding the
    // bottom-sheet and screen results when a save succeeds.
    private class LoadSaveCallback(private val vm: OrderVM) : OrderLoadSaveDelegate.Callback {
        /**
         * Lazy because this callback is created inside the loadSaveDelegate initializer, before
         * uiDelegate and the others are assigned. An eager list built then would hold nulls. Only
         * these seven delegates receive the events.
         */
        private val listeningDelegates by lazy {
            listOf<OrderLoadSaveDelegate.Callback>(
                vm.uiDelegate,
                vm.calculateDelegate,
                vm.customerDelegate,
                vm.deliveryDelegate,
                vm.orderContentDelegate,
                vm.communicationsDelegate,
                vm.orderHeaderDelegate,
            )
        }

        /**
         * Delegates are notified before updateView, so observers of orderLiveData see the order
         * after every section has reacted.
         */
        override fun onOrderLoaded() {
            listeningDelegates.forEach { it.onOrderLoaded() }
            vm.updateView()
        }

        override fun onOrderChanged() {
            listeningDelegates.forEach { it.onOrderChanged() }
            vm.updateView()
        }

        /**
         * There are three outcomes. A bottom sheet on a draft, or one that began as a draft,
         * reports OrderCreatedFromDraft and leaves. Any other bottom sheet sets no result and
         * stays open. A full-screen order returns its id under "result.orderId", and the !!
         * assumes a saved order always has an id. Delegates are notified in every case.
         */
        override fun onOrderSaved(isFrozenAccount: Boolean) {
            with(vm) {
                if (isParentBottomSheet) {
                    if (isBottomSheetDraft() || startedAsBottomSheetDraft) {
                        _fragmentResultLiveData.value =
                            OrderBottomSheet.resultToBundle(
                                OrderBottomSheet.Result.OrderCreatedFromDraft(
                                    order = loadSaveDelegate.order,
                                ),
                            )
                        navigateUp()
                    }
                } else {
                    _fragmentResultLiveData.value = Bundle().apply {
                        putString(
                            "result.orderId",
                            loadSaveDelegate.order.id!!,
                        )
                    }
                }
            }
            listeningDelegates.forEach { it.onOrderSaved(isFrozenAccount) }
            vm.updateView()
        }
    }

    // Passes true, where the first load in init passes false.
    fun reloadOrder() = loadSaveDelegate.loadOrder(true)

    fun updateView() {
        _orderLiveData.value = loadSaveDelegate.order
    }

    // Always false outside a bottom sheet. Inside one, it is true only for a locally created
    // order.
    fun isBottomSheetDraft(): Boolean {
        val locallyCreated = try {
            loadSaveDelegate.order.isLocallyCreated()
        } catch (e: Exception) {
            // Отсутствие аргумента orderId означает что
            // изначально переданный ордер - локальный
            args.orderId == null
        }
        return isParentBottomSheet && locallyCreated
    }

    /** Deletes the chat's order draft, reports DraftDeleted to the chat and leaves the sheet. */
    fun onDeleteOrderDraft() {
        // The loaded order's mgCustomerId wins over the launch argument. When both are null, no
        // delete is launched, but DraftDeleted is still reported and the sheet still closes. The
        // delete runs asynchronously, so the result can go out before it finishes.
        val mgCustomerId = loadSaveDelegate.order.mgCustomerId ?: args.mgCustomerId
        if (mgCustomerId != null) {
            launchWithExceptionHandler {
                orderDraftRepository.delete(mgCustomerId)
            }
        }
        _fragmentResultLiveData.value = OrderBottomSheet.resultToBundle(OrderBottomSheet.Result.DraftDeleted)
        navigateUp()
    }

    // Each navigation request is wrapped in an Event before being posted. The date picker is the
    // exception and goes through its own nav delegate.
    fun navigateTo(fragment: Fragment) = navigateToEvent.set(fragment)

    fun navigateToAlert(args: AlertDialogFragment.Args) = navigateToAlertEvent.set(args)

    fun navigateToDialog(dialog: DialogFragment) = navigateToDialogEvent.set(dialog)

    fun navigateUp() = navigateUpEvent.call()

    fun pickDate(args: PickDateDialogFragment.Args) = pickDateDelegate.navigate(args)

    fun pickExtras(args: ExtrasVM.Args) = pickExtrasEvent.set(args)

    /** A switched custom field of the order, stored as "true" or "false". */
    fun changeField(code: String, value: Boolean) =
        loadSaveDelegate.order.setCustomFieldValue(code, value.toString())

    /** A custom field value typed on the order screen; the input already shows it. */
    fun changeField(field: CustomField, value: String?) =
        loadSaveDelegate.order.setCustomFieldValue(field.code, value)

    /** A cleared custom field: the order no longer carries a value for it. */
    fun removeField(field: CustomField) = loadSaveDelegate.order.clearCustomFieldValue(field.code)

    // Tags the WABA banner analytics raised from this screen as coming from the order page.
    override val analyticsElement: LoggerEvent.Param.WABABannerElement.Type =
        LoggerEvent.Param.WABABannerElement.Type.ORDER

    // The customer is passed only when the order's unionCustomer is a Customer; otherwise it is
    // null. Order senders are listed before customer senders.
    override fun onSendEmail(order: Order.Set2) {
        sendEmailNavDelegate.navigate(
            SendEmailVM.Args(
                requestKey = "SEND_EMAIL",
                customer = order.unionCustomer as? Customer,
                order = order,
                eventType = LetterTemplateEventType.ORDER_SEND_MESSAGE,
                senderTypes = listOf(
                    EmailSendersType.ORDER,
                    EmailSendersType.CUSTOMER,
                ),
                source = LoggerEvent.Param.CommunicationSourcePage.Source.orderPage,
            ),
        )
    }

    // No customer is passed for SMS, so recipients and templates come from the order alone,
    // filtered to order-send-message templates.
    override fun onSendSms(order: Order.Set2) {
        sendSmsNavDelegate.navigate(
            SendSmsVM.Args(
                requestKey = "SEND_SMS",
                customer = null,
                order = order,
                templateFilter = SmsTemplateFilter.orderSendMessage(),
                source = LoggerEvent.Param.CommunicationSourcePage.Source.orderPage,
            ),
        )
    }

    // Only the order's phone data is passed, through Order.Phones.from; recipient and channel are
    // left null for the template screen to choose.
    override fun onSendWabaTemplate(order: Order.Set2) {
        sendWabaTemplateDelegate.navigate(
            SendTemplateVM.Args(
                requestKey = "SEND_TEMPLATE",
                customer = null,
                order = Order.Phones.from(order),
                recipient = null,
                channelId = null,
                templateEventType = MGMessageTemplateEventType.ORDER_SEND_MESSAGE,
                sourcePage = LoggerEvent.Param.CommunicationSourcePage.Source.orderPage,
            ),
        )
    }

    // Recomputed on every read from the current order, so it follows changes to the order without
    // caching.
    val siteCurrencyCode: String
        get() {
            val order = loadSaveDelegate.order
            return getOrderCurrencyCodeUseCase.execute(order)
        }

    // There are two permission sources. A locally created order needs the user-level ORDER_CREATE
    // grant, while an existing order is checked against its own allowed actions for ORDER_EDIT.
    // For example, a new draft is editable by a user with create rights even though it carries no
    // action list yet.
    fun isEditAllowed(): Boolean = if (loadSaveDelegate.order.isLocallyCreated()) {
        isMeActionGrantedUseCase.execute(GrantedAction.ORDER_CREATE)
    } else {
        loadSaveDelegate.order.isActionAllowed(OrderAction.ORDER_EDIT)
    }

    val isOrderCountryVisible: Boolean
        get() = isCountryVisibleUseCase.execute(loadSaveDelegate.order)

    // Defaults to a SUCCESS toast and resolves the text through the application context, so it can
    // be called without an Activity.
    fun showToast(messageResId: Int) =
        showToast(Toast.Action.SUCCESS, App.APPLICATION.getString(messageResId))

    fun showToast(messageResId: Int, action: Toast.Action) =
        showToast(action, App.APPLICATION.getString(messageResId))

    fun showToast(action: Toast.Action, text: CharSequence) = showToastEvent.set(
        Toast.Args(
            action = action,
            message = text.toString(),
        ),
    )

    fun showShadow(isVisible: Boolean) = uiDelegate.showShadow(isVisible)

    // region On up or back pressed

    fun onUpOrBackPressed() = if (isParentBottomSheet) {
        // A local draft in a bottom sheet is never confirmed on exit. It is stored to the draft
        // repository asynchronously, reported as DraftSaved, and the sheet closes at once.
        if (isBottomSheetDraft()) {
            launchWithExceptionHandler {
                orderDraftRepository.add(loadSaveDelegate.order)
            }
            _fragmentResultLiveData.value = OrderBottomSheet.resultToBundle(
                OrderBottomSheet.Result.DraftSaved(
                    loadSaveDelegate.order,
                ),
            )
            navigateUp()
        } else if (loadSaveDelegate.orderRepository.isSavedInTermsOfEditOrder(
                order = loadSaveDelegate.order,
                initialOrder = loadSaveDelegate.initialOrder,
            )
        ) {
            // No unsaved edits relative to initialOrder. A sheet that began as a draft reports
            // OrderCreatedFromDraft; any other sheet reports OrderSaved. In both cases it then
            // closes.
            _fragmentResultLiveData.value = if (startedAsBottomSheetDraft) {
                OrderBottomSheet.resultToBundle(
                    OrderBottomSheet.Result.OrderCreatedFromDraft(
                        loadSaveDelegate.order,
                    ),
                )
            } else {
                OrderBottomSheet.resultToBundle(
                    OrderBottomSheet.Result.OrderSaved(
                        loadSaveDelegate.order,
                    ),
                )
            }
            navigateUp()
        } else {
            // There are unsaved edits, so leaving is handed to the load/save delegate's
            // confirmation instead of closing directly.
            loadSaveDelegate.confirmExit()
        }
    } else {
        // Full screen sets no fragment result on back. It only leaves when nothing is unsaved, or
        // else asks for confirmation.
        if (loadSaveDelegate.orderRepository.isSavedInTermsOfEditOrder(
                order = loadSaveDelegate.order,
                initialOrder = loadSaveDelegate.initialOrder,
            )
        ) {
            navigateUp()
        } else {
            loadSaveDelegate.confirmExit()
        }
    }

    // endregion

    /**
     * What the screen keeps across its recreation beyond the saved-state handle: what the order's
     * section views show (their hierarchy state), which [OrderFragment.initOrderContent] puts back.
     */
    fun onSaveVMState(outState: Bundle, binding: FragmentOrderScrollablePartBinding) {
        // saveHierarchyState records state only for views that have ids, keyed by id, so a section
        // view without an id comes back with its default state.
        val viewState = SparseArray<Parcelable>()
        binding.root.saveHierarchyState(viewState)
        outState.putSparseParcelableArray(KEY_BINDING_VIEW_STATE, viewState)
    }

    companion object {
        /**
         * Shared with the restoring side, which reads the SparseArray back under this same key.
         */
        const val KEY_BINDING_VIEW_STATE = "STATE_BINDING_VIEW_STATE"
    }
}
