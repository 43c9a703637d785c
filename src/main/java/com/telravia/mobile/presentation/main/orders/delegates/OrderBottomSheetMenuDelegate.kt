/*
 * Builds the bottom-sheet action menu for an order and turns the menu's fragment results into
 * calls on the owning view model. buildMenuItemsList reads the user's grants, the order's phones
 * and last MG dialog, and remote-config flags to pick the Item list. Each choice comes back as a
 * RequestKey result to onFragmentResult, which either forwards the order to
 * OrderBottomSheetMenuCallback, shows a delete confirmation, or logs a banner tap and opens an
 * info dialog. Fragment.setupOrderBottomSheetMenu wires a fragment to the delegate: it registers a
 * listener for every RequestKey, shows posted menus, opens PhoneDialog for call lists and attaches
 * the banner navigator.
 */
package com.telravia.mobile.presentation.main.orders.delegates

import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import com.telravia.mobile.presentation.app.utils.getParcelableCompat
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.presentation.App
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.post
import com.telravia.mobile.R
import com.telravia.mobile.domain.IInfoBannerNavDelegate
import com.telravia.mobile.domain.interactor.action.IsEntityActionGrantedUseCase
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.config.IsFirebaseConfigEnabledUseCase
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.FirebaseRemoteConfigRepository
import com.telravia.mobile.model.logger.LoggerEvent
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.order.OrderAction
import com.telravia.mobile.model.order.dto.MGLastDialogDTO
import com.telravia.mobile.model.user.GrantedAction
import com.telravia.mobile.presentation.app.dialog.AlertDialogFragment
import com.telravia.mobile.presentation.impl.InfoBannerNavDelegate
import com.telravia.mobile.presentation.main.base.delegate.BaseBottomSheetMenuDelegate
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import com.telravia.mobile.presentation.main.impl.EventObserver
import com.telravia.mobile.presentation.main.longpick.refactor.ILongPickItem
import kotlinx.parcelize.Parcelize
import java.util.ArrayList
import kotlin.reflect.KClass
import com.telravia.mobile.domain.interactor.mg.IsMgEnabledUseCase
import com.telravia.mobile.domain.interactor.WabaMailingAvailableUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * The assisted viewModel is used both as the base delegate's view model and, through casts, as
 * OrderBottomSheetMenuCallback. A view model that does not implement that interface throws
 * ClassCastException on the first result that reaches such a cast.
 */
class OrderBottomSheetMenuDelegate @AssistedInject constructor(
    val isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
    private val isEntityActionGrantedUseCase: IsEntityActionGrantedUseCase,
    val wabaMailingAvailableUseCase: WabaMailingAvailableUseCase,
    private val isFirebaseConfigEnabledUseCase: IsFirebaseConfigEnabledUseCase,
    private val isMgEnabledUseCase: IsMgEnabledUseCase,
    private val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    logExceptionUseCase: LogExceptionUseCase,
    infoBannerNavDelegate: InfoBannerNavDelegate,
    @Assisted private val viewModel: BaseViewModel,
    @Assisted handle: SavedStateHandle
) : BaseBottomSheetMenuDelegate<Order.Set2>(logExceptionUseCase, handle, viewModel),
    FragmentResultGenericListener<OrderBottomSheetMenuDelegate.RequestKey> {
    /**
     * The injected InfoBannerNavDelegate is exposed through the interface type, and both
     * onFragmentResult and setupOrderBottomSheetMenu cast it back to the concrete class.
     */
    val infoBannerNavDelegate: IInfoBannerNavDelegate = infoBannerNavDelegate
    private val callListEvent = MutableLiveData<Event<List<String?>>>()
    /**
     * This is the same LiveData instance as callListEvent; setupOrderBottomSheetMenu observes it
     * to open PhoneDialog.
     */
    val onCallListEvent = callListEvent

    /**
     * This overrides the base hook and passes the order straight to logLongTap.
     */
    override fun logAnalyticsLongTapEvent(entity: Order.Set2) {
        logAnalyticsEventUseCase.logLongTap(entity)
    }

    /**
     * Grants and flags are read again on every call, so the menu reflects their current values.
     * Items are appended in a fixed order: status, calls, SMS, email, chat, banners or template,
     * task, delete.
     */
    override fun buildMenuItemsList(entity: Order.Set2): ArrayList<Item> {
        val phone = entity.phone
        val additionalPhone = entity.additionalPhone
        val phones = entity.phoneList
        val mgLastDialog = entity.mgLastDialog

        val editPermission = isMeActionGrantedUseCase.execute(GrantedAction.ORDER_EDIT)
        val deletePermission = isEntityActionGrantedUseCase.execute(entity, OrderAction.ORDER_DELETE)
        val addTask = isMeActionGrantedUseCase.execute(GrantedAction.TASK_CREATE)
        val emailPermission = isMeActionGrantedUseCase.execute(GrantedAction.LETTER_SEND)
        val smsPermission = isMeActionGrantedUseCase.execute(GrantedAction.SMS_SEND)
        // Both must hold: the user-level MG grant and the order's own
        // mgWriteTemplateMessageAllowed flag.
        val marketUseCasePermission =
            isMeActionGrantedUseCase.execute(GrantedAction.MG) && entity.communicationFlags.mgWriteTemplateMessageAllowed
        val twoOrMorePhonesExist = phones.size > 1
        val atLeastOnePhonesExist = phones.size > 0
        val isMGLastDialogAbsent = mgLastDialog == null
        // The value is negated, so true means the user may not view customer phones, and both call
        // branches then add nothing.
        val isPhonePermissionDenied = !isMeActionGrantedUseCase.execute(GrantedAction.CUSTOMER_PHONE_VIEW)
        val isMessageGatewayAvailable = isMgEnabledUseCase.execute()
        val isWABAMailingAvailable = wabaMailingAvailableUseCase.execute()
        val isWabaBannerEnabled =
            isFirebaseConfigEnabledUseCase.execute(FirebaseRemoteConfigRepository.RemoteConfig.isWabaMarketingBannerEnabled)
        val isChatBannerEnabled =
            isFirebaseConfigEnabledUseCase.execute(FirebaseRemoteConfigRepository.RemoteConfig.isChatsMarketingBannerEnabled)

        return arrayListOf<Item>().apply {
            if (editPermission) {
                add(Item.ChangeStatus)
            }

            // This branch is taken only with two or more entries in phoneList. It then adds one
            // Call per entry, and the single-Call branch below is skipped.
            if (twoOrMorePhonesExist && !isPhonePermissionDenied) {
                add(Item.CallList(phones.map { Item.Call(it) }))
            }

            if (atLeastOnePhonesExist && !isPhonePermissionDenied) {
                // With exactly one entry in phoneList, additionalPhone wins unless it is null or
                // empty. For example, phone "A" with additionalPhone "" gives Call("A"), while
                // additionalPhone "B" gives Call("B").
                val primaryNumber: String? = if (additionalPhone.isNullOrEmpty()) phone else additionalPhone
                if (primaryNumber != null && !twoOrMorePhonesExist) {
                    add(Item.Call(primaryNumber))
                }
            }

            if (smsPermission) {
                add(Item.Sms)
            }

            if (emailPermission) {
                add(Item.Email)
            }

            if (mgLastDialog != null) {
                add(Item.Chat(mgLastDialog))
            }

            // The chat banner is shown only when MG is off, the order has a phone, there is no
            // last dialog, the remote flag is on, and a template may be sent.
            val cannotWriteToMarket =
                !isMessageGatewayAvailable && atLeastOnePhonesExist && isMGLastDialogAbsent && isChatBannerEnabled &&
                    marketUseCasePermission

            if (cannotWriteToMarket) {
                add(Item.ChatNotAvailable)
            }

            // The order of the when branches matters here, because only the first match is added.
            // With MG off, WABA mailing off and both flags on, only the combined banner appears.
            // Turning WABA mailing on gives the chat banner. With MG on, WABA mailing off and the
            // WABA flag on, the WABA banner appears.
            if (marketUseCasePermission) {
                add(Item.WabaTemplate)
            } else if (atLeastOnePhonesExist) {
                when {
                    !isMessageGatewayAvailable && !isWABAMailingAvailable && isWabaBannerEnabled && isChatBannerEnabled -> {
                        add(Item.WabaTemplateAndChatNotAvailable)
                    }

                    !isMessageGatewayAvailable && isChatBannerEnabled -> {
                        add(Item.ChatNotAvailable)
                    }

                    !isWABAMailingAvailable && isWabaBannerEnabled -> {
                        add(Item.WabaTemplateNotAvailable)
                    }
                }
            }

            if (addTask) {
                add(Item.CreateTask)
            }

            if (deletePermission) {
                add(Item.Delete)
            }
        }
    }

    /**
     * The when covers every RequestKey. Most branches take the order from readMenuEntityOnce and
     * cast it to Order.Set2, which throws if the stored entity has another type.
     */
    override fun onFragmentResult(result: Bundle, requestKey: RequestKey) {
        when (requestKey) {
            RequestKey.CONFIRM_DELETE -> {
                // Only the positive button deletes. The order comes back as the dialog payload set
                // in the DELETE branch, and the `!!` throws if that payload is absent.
                if (AlertDialogFragment.getResult(result) == AlertDialogFragment.Action.POSITIVE) {
                    val order = AlertDialogFragment.getPayload(result)!! as Order.Set2
                    (viewModel as OrderBottomSheetMenuCallback).onDeleteOrder(order)
                }
            }

            RequestKey.ADD_TASK -> {
                val order = readMenuEntityOnce() as Order.Set2
                (viewModel as OrderBottomSheetMenuCallback).onAddTask(order)
            }

            RequestKey.CHANGE_STATUS -> {
                val order = readMenuEntityOnce() as Order.Set2
                (viewModel as OrderBottomSheetMenuCallback).onChangeOrderStatus(order)
            }

            RequestKey.SEND_EMAIL -> {
                val order = readMenuEntityOnce() as Order.Set2
                (viewModel as OrderBottomSheetMenuCallback).onSendEmail(order)
            }

            RequestKey.DELETE -> {
                val order = readMenuEntityOnce() as Order.Set2
                // The dialog's requestKey is CONFIRM_DELETE.name, so the user's answer returns to
                // this method through the CONFIRM_DELETE branch.
                viewModel.showAlertEvent.post(
                    AlertDialogFragment.Args(
                        isCancelable = true,
                        title = App.getAppString(R.string.attention),
                        message = App.getAppString(R.string.alert_dialog_confirm_delete_order_message),
                        positiveActionLabel = App.getAppString(R.string.alert_dialog_confirm_delete_order),
                        neutralActionLabel = null,
                        negativeActionLabel = App.getAppString(R.string.alert_dialog_cancel_delete),
                        requestKey = RequestKey.CONFIRM_DELETE.name,
                        payload = order
                    )
                )
            }

            RequestKey.OPEN_CHAT -> {
                val order = readMenuEntityOnce() as Order.Set2
                // Without a last dialog on the order, the method returns and no callback runs.
                val dialog = order.mgLastDialog ?: return
                (viewModel as OrderBottomSheetMenuCallback).onOpenChat(dialog)
            }

            RequestKey.SEND_WABA_TEMPLATE -> {
                val order = readMenuEntityOnce() as Order.Set2
                (viewModel as OrderBottomSheetMenuCallback).onSendWabaTemplate(order)
            }

            RequestKey.SEND_SMS -> {
                val order = readMenuEntityOnce() as Order.Set2
                (viewModel as OrderBottomSheetMenuCallback).onSendSms(order)
            }

            RequestKey.CLICK_CALL -> {
                // The tapped action is read from the result under the CLICK_CALL key name. The
                // outgoing-call event is logged before onCall, and a null payloadString throws.
                val action = result.getParcelableCompat(
                    RequestKey.CLICK_CALL.name,
                    ILongPickItem.Action::class.java
                )!! as ILongPickItem.Action
                logAnalyticsEventUseCase.outgoingCall()
                (viewModel as OrderBottomSheetMenuCallback).onCall(action.payloadString!!)
            }

            // Each banner branch logs the tap with its banner type and the callback's
            // analyticsElement, then opens the matching info dialog.
            RequestKey.CHAT_NOT_AVAILABLE -> logAnalyticsEventUseCase.tapWABABanner(
                LoggerEvent.Param.WABABannerType.Type.CHAT_BANNER,
                (viewModel as OrderBottomSheetMenuCallback).analyticsElement
            ).also {
                (infoBannerNavDelegate as InfoBannerNavDelegate)
                    .navigate(InfoBannerNavDelegate.InfoBannerType.InfoChatDialog)
            }

            RequestKey.WABA_TEMPLATE_NOT_AVAILABLE -> logAnalyticsEventUseCase.tapWABABanner(
                LoggerEvent.Param.WABABannerType.Type.WABA_BANNER,
                (viewModel as OrderBottomSheetMenuCallback).analyticsElement
            ).also {
                (infoBannerNavDelegate as InfoBannerNavDelegate)
                    .navigate(InfoBannerNavDelegate.InfoBannerType.InfoWabaDialog)
            }

            RequestKey.WABA_TEMPLATE_AND_CHAT_NOT_AVAILABLE -> logAnalyticsEventUseCase.tapWABABanner(
                LoggerEvent.Param.WABABannerType.Type.COMBINED_BANNER,
                (viewModel as OrderBottomSheetMenuCallback).analyticsElement
            ).also {
                (infoBannerNavDelegate as InfoBannerNavDelegate)
                    .navigate(InfoBannerNavDelegate.InfoBannerType.InfoChatAndWabaDialog)
            }

            RequestKey.CALL_LIST -> {
                val order = readMenuEntityOnce() as Order.Set2
                // Exactly two entries are posted, and either one may be null. The observer in
                // setupOrderBottomSheetMenu rejects only an empty or null list, or one longer than
                // two, so null entries get through to PhoneDialog.
                callListEvent.post(listOf(order.phone, order.additionalPhone))
            }
        }
    }

    /**
     * The entries are parcelable, so a built menu can be put into a Bundle. Objects carry no data,
     * while Call, CallList and Chat carry the number, the nested calls or the dialog to open.
     */
    sealed class Item : BaseBottomSheetMenuDelegate.Menu.Item {

        @Parcelize
        object ChangeStatus : Item()

        @Parcelize
        object CreateTask : Item()

        @Parcelize
        data class Call(val phone: String) : Item()

        /**
         * Implementing ItemList lets the base menu treat this entry as a group whose items are the
         * nested Call entries.
         */
        @Parcelize
        data class CallList(override val items: List<Call>) : Item(), BaseBottomSheetMenuDelegate.Menu.ItemList

        @Parcelize
        data class Chat(val dialog: MGLastDialogDTO) : Item()

        @Parcelize
        object Sms : Item()

        @Parcelize
        object Email : Item()

        @Parcelize
        object WabaTemplate : Item()

        @Parcelize
        object WabaTemplateNotAvailable : Item()

        @Parcelize
        object WabaTemplateAndChatNotAvailable : Item()

        @Parcelize
        object ChatNotAvailable : Item()

        @Parcelize
        object Delete : Item()
    }

    /**
     * Communication lists the SMS, email, chat, WABA template and three banner classes. It leaves
     * out ChangeStatus, Call, CallList, CreateTask and Delete.
     */
    sealed class Projection : BaseBottomSheetMenuDelegate.Menu.Projection() {
        abstract override val showItems: Set<KClass<out Item>>

        object Communication : Projection() {
            override val showItems: Set<KClass<out Item>> = setOf(
                Item.Sms::class,
                Item.Email::class,
                Item.Chat::class,
                Item.WabaTemplate::class,
                Item.WabaTemplateNotAvailable::class,
                Item.WabaTemplateAndChatNotAvailable::class,
                Item.ChatNotAvailable::class
            )
        }
    }

    /**
     * The names serve as fragment-result request keys. Adding a constant registers a listener for
     * it in setupOrderBottomSheetMenu and requires a new branch in onFragmentResult's exhaustive
     * when.
     */
    enum class RequestKey {
        DELETE, ADD_TASK, CHANGE_STATUS, SEND_EMAIL, OPEN_CHAT,
        SEND_WABA_TEMPLATE, WABA_TEMPLATE_NOT_AVAILABLE, CHAT_NOT_AVAILABLE,
        WABA_TEMPLATE_AND_CHAT_NOT_AVAILABLE, CLICK_CALL, SEND_SMS, CALL_LIST,
        CONFIRM_DELETE
    }

    /**
     * onSendSms, onSendEmail and onSendWabaTemplate have no default body, so implementers must
     * supply them. The other methods default to doing nothing.
     */
    interface OrderBottomSheetMenuCallback {
        val analyticsElement: LoggerEvent.Param.WABABannerElement.Type

        fun onChangeOrderStatus(order: Order.Set2) = Unit

        fun onAddTask(order: Order.Set2) = Unit

        fun onCall(phone: String) = Unit

        fun onSendSms(order: Order.Set2)

        fun onSendEmail(order: Order.Set2)

        fun onOpenChat(dialog: MGLastDialogDTO) = Unit

        fun onSendWabaTemplate(order: Order.Set2)

        fun onDeleteOrder(order: Order.Set2) = Unit
    }

    companion object {
        /** For callers that name the delegate's class: the same as [Fragment.setupOrderBottomSheetMenu]. */
        @JvmStatic
        fun setupOrderBottomSheetMenu(fragment: Fragment, bottomSheetMenuDelegate: OrderBottomSheetMenuDelegate) =
            fragment.setupOrderBottomSheetMenu(bottomSheetMenuDelegate)
    }

    /**
     * Builds the delegate for one view model; the other constructor arguments come from the
     * graph (ViewModelCImpl's SwitchingProvider).
     */
    @AssistedFactory
    interface Factory {
        /**
         * The viewModel argument must also implement OrderBottomSheetMenuCallback, because
         * onFragmentResult casts it to that interface.
         */
        fun create(viewModel: BaseViewModel, handle: SavedStateHandle): OrderBottomSheetMenuDelegate
    }
}

/**
 * This uses childFragmentManager and viewLifecycleOwner, so it must be called while the fragment
 * has a view. Listeners and observers end with that view's lifecycle.
 */
fun Fragment.setupOrderBottomSheetMenu(bottomSheetMenuDelegate: OrderBottomSheetMenuDelegate) {
    childFragmentManager.setFragmentResultListeners(
        viewLifecycleOwner,
        OrderBottomSheetMenuDelegate.RequestKey.values(),
        bottomSheetMenuDelegate
    )

    bottomSheetMenuDelegate.onShowBottomSheetMenuEvent.observe(viewLifecycleOwner, EventObserver {
        it.show(childFragmentManager)
    })

    bottomSheetMenuDelegate.onCallListEvent.observe(viewLifecycleOwner, EventObserver {
        when {
            // Either check throws IllegalStateException from inside the observer, so a bad list
            // crashes instead of opening an empty or oversized dialog.
            it.isNullOrEmpty() -> error("Phones layers can't be empty or null")
            it.size > 2 -> error("Phones layers can't be more than 2. Current amount: ${it.size}")
        }

        PhoneDialog(number = it).show(childFragmentManager)
    })

    (bottomSheetMenuDelegate.infoBannerNavDelegate as InfoBannerNavDelegate).attachFragment(this)
}
