/*
 * Builds and handles the long-press bottom sheet menu for one customer. buildMenuItemsList
 * combines a Customer.Set2 with the user's granted actions, remote-config flags and MG/WABA
 * availability into an ordered list of Item values, and the Projection sets name the Item classes
 * each kind of menu covers. When a sheet row or a dialog answers, onFragmentResult receives the
 * RequestKey and hands the result to the view model, which must implement
 * CustomerBottomSheetMenuCallback. Some keys instead post an alert, open an info banner or emit a
 * call or chat list event. The hosting fragment has to call setupCustomerBottomSheetMenu so those
 * results and events reach this delegate.
 */
package com.telravia.mobile.presentation.main.customers.delegates

import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import com.telravia.mobile.presentation.app.utils.getParcelableCompat
import android.app.Application
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.domain.interactor.mg.CanSendWabaTemplateNewCustomerUseCase
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.post
import com.telravia.mobile.R
import com.telravia.mobile.data.repository.ChannelsRepositoryImpl
import com.telravia.mobile.domain.IInfoBannerNavDelegate
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.config.IsFirebaseConfigEnabledUseCase
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.AccountDataRepository
import com.telravia.mobile.domain.repository.FirebaseRemoteConfigRepository
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.logger.LoggerEvent
import com.telravia.mobile.model.mg.channel.MGChannelType
import com.telravia.mobile.model.mg.chat.channel.ChannelType
import com.telravia.mobile.model.mg.chat.sendingpolicy.SendingPolicyNewCustomer
import com.telravia.mobile.model.order.dto.MGLastDialogDTO
import com.telravia.mobile.model.user.GrantedAction
import com.telravia.mobile.presentation.app.dialog.AlertDialogFragment
import com.telravia.mobile.presentation.impl.InfoBannerNavDelegate
import com.telravia.mobile.presentation.main.base.delegate.BaseBottomSheetMenuDelegate
import com.telravia.mobile.presentation.main.base.delegate.BaseBottomSheetMenuDelegate.Menu.ItemList
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import com.telravia.mobile.presentation.main.impl.TaskNavDelegateObserver
import com.telravia.mobile.presentation.main.longpick.refactor.ILongPickItem
import kotlinx.parcelize.Parcelize
import kotlin.reflect.KClass
import com.telravia.mobile.domain.interactor.mg.IsMgEnabledUseCase
import com.telravia.mobile.domain.interactor.WabaMailingAvailableUseCase

/**
 * The same viewModel goes to the base class and, in most result branches, is cast to
 * CustomerBottomSheetMenuCallback. A view model that does not implement that interface fails with
 * ClassCastException on those taps. The handle is passed only to the base class.
 */
class CustomerBottomSheetMenuDelegate(
    private val application: Application,
    private val isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
    private val canSendWabaTemplateNewCustomerUseCase: CanSendWabaTemplateNewCustomerUseCase,
    private val wabaMailingAvailableUseCase: WabaMailingAvailableUseCase,
    private val isFirebaseConfigEnabledUseCase: IsFirebaseConfigEnabledUseCase,
    private val isMgEnabledUseCase: IsMgEnabledUseCase,
    private val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    logExceptionUseCase: LogExceptionUseCase,
    infoBannerNavDelegate: InfoBannerNavDelegate,
    private val accountDataRepository: AccountDataRepository,
    private val viewModel: BaseViewModel,
    handle: SavedStateHandle,
) : BaseBottomSheetMenuDelegate<Customer.Set2>(logExceptionUseCase, handle, viewModel),
    FragmentResultGenericListener<Any?> {

    companion object {
        /**
         * Call this from a fragment whose view exists, since it reads viewLifecycleOwner, which
         * throws while the fragment has no view. Registrations and observers end with that view's
         * lifecycle.
         */
        fun Fragment.setupCustomerBottomSheetMenu(bottomSheetMenuDelegate: CustomerBottomSheetMenuDelegate) {
            // Every RequestKey value is registered on the child fragment manager, so a result from
            // any row or from the delete confirmation dialog reaches onFragmentResult.
            childFragmentManager.setFragmentResultListeners(
                viewLifecycleOwner,
                RequestKey.values(),
                bottomSheetMenuDelegate
            )

            // The show-menu event and the two list events below are each observed through a
            // TaskNavDelegateObserver built for this fragment, so the fragment handles the
            // navigation they trigger.
            bottomSheetMenuDelegate.onShowBottomSheetMenuEvent.observe(
                viewLifecycleOwner,
                TaskNavDelegateObserver(19, this)
            )

            bottomSheetMenuDelegate.onCallListEvent.observe(
                viewLifecycleOwner,
                TaskNavDelegateObserver(20, this)
            )

            bottomSheetMenuDelegate.onChatListEvent.observe(
                viewLifecycleOwner,
                TaskNavDelegateObserver(21, this)
            )
        }
    }

    /**
     * The view model implements this to carry out menu actions. The last four methods have empty
     * bodies, so a screen without delete, note, tag or file actions can leave them out.
     * analyticsElement tags the banner-tap analytics events.
     */
    interface CustomerBottomSheetMenuCallback {

        val analyticsElement: LoggerEvent.Param.WABABannerElement.Type

        fun onMenuSendEmail(customer: Customer.Set2)
        fun onMenuSendSms(customer: Customer.Set2)
        fun onMenuCall(phone: String)
        fun onMenuAddTask(customer: Customer.Set2)
        fun onMenuAddOrder(customerId: String)
        fun onMenuSendWabaTemplate(customer: Customer.Set2)
        fun onMenuSendChatMessage(dialog: MGLastDialogDTO)
        fun onMenuDelete(customer: Customer.Set2) {}
        fun onMenuAddNote(customerId: String) {}
        fun onMenuAddTag(customerId: String) {}
        fun onMenuAddFile() {}
    }

    /**
     * The field is typed as the interface but holds the InfoBannerNavDelegate from the
     * constructor, so the casts back to InfoBannerNavDelegate in the banner branches succeed.
     */
    @JvmField val infoBannerNavDelegate: IInfoBannerNavDelegate = infoBannerNavDelegate

    /**
     * Posted only from the SHOW_CALLS_LIST and SHOW_CHATS_LIST branches of onFragmentResult.
     */
    private val callListEvent = MutableLiveData<Event<List<String>>>()
    private val chatListEvent = MutableLiveData<Event<List<MGLastDialogDTO>>>()

    /**
     * These expose the same MutableLiveData objects, not read-only copies. Their inferred type is
     * still MutableLiveData.
     */
    val onCallListEvent = callListEvent
    val onChatListEvent = chatListEvent

    override fun logAnalyticsLongTapEvent(entity: Customer.Set2) {
        logAnalyticsEventUseCase.logLongTap(entity)
    }

    /**
     * The permissions, flags and availability checks are all queried anew on each call. Items are
     * then appended in a fixed order: edit actions, calls, SMS, email, messaging/banner items,
     * chats and finally delete.
     */
    override fun buildMenuItemsList(entity: Customer.Set2): ArrayList<Item> {
        // Only the first phone node is used here. The value is null when the customer has no
        // phones or the first node has no number.
        val phone = entity.phones?.node?.firstOrNull()?.number
        val lastDialog = entity.mgLastDialogs?.firstOrNull()

        val canEdit = isMeActionGrantedUseCase.execute(GrantedAction.CUSTOMER_EDIT)
        val canDelete = isMeActionGrantedUseCase.execute(GrantedAction.CUSTOMER_DELETE)
        val canCreateOrder = isMeActionGrantedUseCase.execute(GrantedAction.ORDER_CREATE)
        val canCreateTask = isMeActionGrantedUseCase.execute(GrantedAction.TASK_CREATE)
        val canSendLetter = isMeActionGrantedUseCase.execute(GrantedAction.LETTER_SEND)
        val canSendSms = isMeActionGrantedUseCase.execute(GrantedAction.SMS_SEND)

        // Either a WhatsApp dialog exists, or an active WhatsApp channel allows templates for new customers
        val canSendWabaTemplateNewCustomer =
            isMeActionGrantedUseCase.execute(GrantedAction.MG) && (
                    entity.mgLastDialogs?.any { it.channelType == MGChannelType.WHATSAPP } == true ||
                            canSendWabaTemplateNewCustomerUseCase.execute()
                    )

        // Counts phone nodes, including nodes whose number is null. For example, nodes [null,
        // "+1"] give hasMultiplePhones = true, while the single-node [null] gives hasPhones = true
        // but a null phone.
        val hasMultiplePhones = (entity.phones?.node?.size ?: 0) > 1
        val hasPhones = (entity.phones?.node?.size ?: 0) > 0
        val isChatsEmpty = entity.mgLastDialogs.isNullOrEmpty()
        val hasLastDialog = lastDialog != null
        val hasMultipleChats = entity.mgLastDialogs != null && entity.mgLastDialogs!!.size > 1
        // Without the CUSTOMER_PHONE_VIEW grant, neither Call nor CallList is added, whatever the
        // phone count.
        val isPhoneMaskingNeeded =
            !isMeActionGrantedUseCase.execute(GrantedAction.CUSTOMER_PHONE_VIEW)
        val isMgEnabled = isMgEnabledUseCase.execute()
        val isWabaMailingAvailable = wabaMailingAvailableUseCase.execute()
        val isWabaMarketingBannerEnabled = isFirebaseConfigEnabledUseCase.execute(
            FirebaseRemoteConfigRepository.RemoteConfig.isWabaMarketingBannerEnabled
        )
        val isChatsMarketingBannerEnabled = isFirebaseConfigEnabledUseCase.execute(
            FirebaseRemoteConfigRepository.RemoteConfig.isChatsMarketingBannerEnabled
        )

        return ArrayList<Item>().apply {
            // Note, tag, task, file and order items all need CUSTOMER_EDIT. Task and order each
            // need their own grant as well.
            if (canEdit) {
                add(Item.AddNote)
                add(Item.AddTag)

                if (canCreateTask) {
                    add(Item.AddTask)
                }

                // Reads the current value at build time. A null account data value means no
                // AddFile item.
                val accountData = accountDataRepository.accountData.value
                if (accountData?.filesAllowed == true) {
                    add(Item.AddFile)
                }

                if (canCreateOrder) {
                    add(Item.AddOrder)
                }
            }

            // With two numbered phones and view rights, one CallList holding two Call items is
            // added. mapNotNull drops nodes without a number, so the list can be shorter than the
            // node count.
            if (hasMultiplePhones && !isPhoneMaskingNeeded) {
                add(Item.CallList(entity.phones!!.node!!.mapNotNull { phone -> phone.number?.let { Item.Call(it) } }))
            }

            // This covers exactly one phone node with a number. Combined with the branch above, at
            // most one call entry is added.
            if (phone != null && !hasMultiplePhones && !isPhoneMaskingNeeded) {
                add(Item.Call(phone))
            }

            if (canSendSms) {
                add(Item.Sms)
            }

            if (canSendLetter) {
                add(Item.Email)
            }

            // This branch needs canSendWabaTemplateNewCustomer to be true, and the
            // ChatNotAvailable branch in the when below needs it false. So at most one
            // ChatNotAvailable is added per list.
            if (!isMgEnabled && isChatsEmpty && hasPhones && isChatsMarketingBannerEnabled && canSendWabaTemplateNewCustomer) {
                add(Item.ChatNotAvailable)
            }

            // A usable template action replaces the "not available" banners below. The banners are
            // considered only when the customer has at least one phone node.
            if (canSendWabaTemplateNewCustomer) {
                add(Item.WabaTemplate)
            } else if (hasPhones) {
                // The first matching case wins. MG off, mailing unavailable and both flags on
                // gives only the combined banner. MG off with mailing available and the chats flag
                // on gives ChatNotAvailable. MG on, mailing unavailable and the WABA flag on gives
                // WabaTemplateNotAvailable.
                when {
                    !isMgEnabled && !isWabaMailingAvailable && isWabaMarketingBannerEnabled && isChatsMarketingBannerEnabled -> {
                        add(Item.WabaTemplateAndChatNotAvailable)
                    }

                    !isMgEnabled && isChatsMarketingBannerEnabled -> {
                        add(Item.ChatNotAvailable)
                    }

                    !isWabaMailingAvailable && isWabaMarketingBannerEnabled -> {
                        add(Item.WabaTemplateNotAvailable)
                    }
                }
            }

            // Two or more dialogs give one ChatList with a Chat per dialog. Exactly one dialog
            // gives a single Chat, and none gives nothing.
            if (hasMultipleChats) {
                add(Item.ChatList(entity.mgLastDialogs!!.map { Item.Chat(it) }))
            } else if (hasLastDialog) {
                add(Item.Chat(lastDialog!!))
            }

            if (canDelete) {
                add(Item.Delete)
            }
        }
    }

    /**
     * The tag is cast to RequestKey, so a listener tag of any other type throws. Each key maps to
     * exactly one branch.
     */
    override fun onFragmentResult(result: Bundle, tag: Any?) {
        when (tag as RequestKey) {
            RequestKey.SEND_EMAIL -> {
                // The bare `as` fails with ClassCastException if the view model lacks the callback
                // interface. On success it smart-casts viewModel for the next line.
                viewModel as CustomerBottomSheetMenuCallback
                viewModel.onMenuSendEmail(readMenuEntityOnce())
            }

            RequestKey.SEND_SMS -> {
                viewModel as CustomerBottomSheetMenuCallback
                viewModel.onMenuSendSms(readMenuEntityOnce())
            }

            RequestKey.CLICK_CALL -> {
                // The selected Action comes back under the same string as the request key. A
                // missing entry or a null payloadString throws through the !! operators.
                val action = result.getParcelableCompat(
                    "CLICK_CALL",
                    ILongPickItem.Action::class.java
                )!! as ILongPickItem.Action
                viewModel as CustomerBottomSheetMenuCallback
                viewModel.onMenuCall(action.payloadString!!)
            }

            RequestKey.CLICK_CHAT -> {
                val action = result.getParcelableCompat(
                    "CLICK_CHAT",
                    ILongPickItem.Action::class.java
                )!! as ILongPickItem.Action
                viewModel as CustomerBottomSheetMenuCallback
                // The chat row's payload is expected to be the MGLastDialogDTO carried by
                // Item.Chat. Any other payload type throws ClassCastException here.
                viewModel.onMenuSendChatMessage(action.payload!! as MGLastDialogDTO)
            }

            RequestKey.ADD_TASK -> {
                viewModel as CustomerBottomSheetMenuCallback
                viewModel.onMenuAddTask(readMenuEntityOnce())
            }

            RequestKey.ADD_ORDER -> {
                viewModel as CustomerBottomSheetMenuCallback
                viewModel.onMenuAddOrder(readMenuEntityOnce().id)
            }

            RequestKey.SEND_WABA -> {
                viewModel as CustomerBottomSheetMenuCallback
                viewModel.onMenuSendWabaTemplate(readMenuEntityOnce())
            }

            RequestKey.ADD_NOTE -> {
                viewModel as CustomerBottomSheetMenuCallback
                viewModel.onMenuAddNote(readMenuEntityOnce().id)
            }

            RequestKey.ADD_TAG -> {
                viewModel as CustomerBottomSheetMenuCallback
                viewModel.onMenuAddTag(readMenuEntityOnce().id)
            }

            RequestKey.ADD_FILE -> {
                viewModel as CustomerBottomSheetMenuCallback
                viewModel.onMenuAddFile()
            }

            // Deleting does not reach the callback directly: it first shows a confirmation alert,
            // and only the POSITIVE answer handled under CONFIRM_DELETE calls onMenuDelete.
            RequestKey.DELETE -> {
                val customer = readMenuEntityOnce()
                // The request key "CONFIRM_DELETE" equals RequestKey.CONFIRM_DELETE's key, so the
                // dialog's answer comes back through this same listener. The customer travels
                // along as the dialog payload.
                val args = AlertDialogFragment.Args(
                    true,
                    application.getString(R.string.attention),
                    application.getString(R.string.alert_dialog_confirm_delete_customer_message),
                    application.getString(R.string.alert_dialog_confirm_delete_customer),
                    null,
                    application.getString(R.string.alert_dialog_cancel_delete),
                    "CONFIRM_DELETE",
                    customer
                )
                viewModel.showAlertEvent.post(args)
            }

            // Each of the three banner branches logs a tap with its own banner type plus the
            // screen's analyticsElement. It then opens the matching info dialog.
            RequestKey.WABA_TEMPLATE_NOT_AVAILABLE -> {
                viewModel as CustomerBottomSheetMenuCallback
                logAnalyticsEventUseCase.tapWABABanner(
                    LoggerEvent.Param.WABABannerType.Type.WABA_BANNER,
                    viewModel.analyticsElement
                )
                (infoBannerNavDelegate as InfoBannerNavDelegate)
                    .navigate(InfoBannerNavDelegate.InfoBannerType.InfoWabaDialog)
            }

            RequestKey.CHAT_NOT_AVAILABLE -> {
                viewModel as CustomerBottomSheetMenuCallback
                logAnalyticsEventUseCase.tapWABABanner(
                    LoggerEvent.Param.WABABannerType.Type.CHAT_BANNER,
                    viewModel.analyticsElement
                )
                (infoBannerNavDelegate as InfoBannerNavDelegate)
                    .navigate(InfoBannerNavDelegate.InfoBannerType.InfoChatDialog)
            }

            RequestKey.WABA_TEMPLATE_AND_CHAT_NOT_AVAILABLE -> {
                viewModel as CustomerBottomSheetMenuCallback
                logAnalyticsEventUseCase.tapWABABanner(
                    LoggerEvent.Param.WABABannerType.Type.COMBINED_BANNER,
                    viewModel.analyticsElement
                )
                (infoBannerNavDelegate as InfoBannerNavDelegate)
                    .navigate(InfoBannerNavDelegate.InfoBannerType.InfoChatAndWabaDialog)
            }

            // The customer is taken from the dialog payload set in the DELETE branch. Any result
            // other than POSITIVE, such as cancel, does nothing.
            RequestKey.CONFIRM_DELETE -> {
                when (AlertDialogFragment.getResult(result)) {
                    AlertDialogFragment.Action.POSITIVE -> {
                        val customer = AlertDialogFragment.getPayload(result)!! as Customer.Set2
                        viewModel as CustomerBottomSheetMenuCallback
                        viewModel.onMenuDelete(customer)
                    }

                    else -> Unit
                }
            }

            // Posts every non-null phone number of the menu customer. If the customer has no
            // phones, it posts an empty list.
            RequestKey.SHOW_CALLS_LIST -> {
                callListEvent.post(
                    readMenuEntityOnce().phones?.node?.mapNotNull { it.number } ?: emptyList()
                )
            }

            RequestKey.SHOW_CHATS_LIST -> {
                chatListEvent.post(readMenuEntityOnce().mgLastDialogs ?: emptyList())
            }
        }
    }

    /**
     * Each menu row is one Item. Rows with data carry it: Call holds a number and Chat holds a
     * dialog. CallList and ChatList group those under ItemList.items.
     */
    sealed class Item : SimpleItem {

        @Parcelize
        object AddTag : Item(), Parcelable

        @Parcelize
        object AddNote : Item(), Parcelable

        @Parcelize
        object AddFile : Item(), Parcelable

        @Parcelize
        object AddOrder : Item(), Parcelable

        @Parcelize
        object Delete : Item(), Parcelable

        @Parcelize
        object AddTask : Item(), Parcelable

        @Parcelize
        object Email : Item(), Parcelable

        @Parcelize
        object Sms : Item(), Parcelable

        /**
         * Built from a non-null phone number in buildMenuItemsList, both alone and inside
         * CallList.
         */
        @Parcelize
        data class Call(val phone: String) : Item(), Parcelable

        @Parcelize
        data class Chat(val dialog: MGLastDialogDTO) : Item(), Parcelable

        @Parcelize
        object WabaTemplate : Item(), Parcelable

        @Parcelize
        object WabaTemplateNotAvailable : Item(), Parcelable

        @Parcelize
        object ChatNotAvailable : Item(), Parcelable

        @Parcelize
        object WabaTemplateAndChatNotAvailable : Item(), Parcelable

        @Parcelize
        data class CallList(override val items: List<Call>) : Item(),
            ItemList,
            Parcelable

        @Parcelize
        data class ChatList(override val items: List<Chat>) : Item(),
            ItemList,
            Parcelable
    }

    /**
     * Each projection names, as a set of Item classes, which item types belong to that menu
     * variant.
     */
    sealed class Projection : SimpleMenuProjection() {
        /**
         * AddOrder belongs to this set only when phone masking is not required. The other four
         * edit items are always in it.
         */
        data class EditActions(private val isPhoneMaskingRequired: Boolean) : Projection() {
            override val showItems = buildSet {
                if (!isPhoneMaskingRequired) {
                    add(Item.AddOrder::class)
                }
                add(Item.AddTask::class)
                add(Item.AddFile::class)
                add(Item.AddTag::class)
                add(Item.AddNote::class)
            }
        }

        /** Only the call items: the customer's phones to call. */
        object Call : Projection() {
            override val showItems = setOf<KClass<out Item>>(Item.CallList::class, Item.Call::class)
        }

        /**
         * Covers every messaging item, including the three "not available" banners, but none of
         * the call or edit items.
         */
        object SendMessage : Projection() {
            override val showItems = setOf<KClass<out Item>>(
                Item.Sms::class,
                Item.Email::class,
                Item.ChatList::class,
                Item.Chat::class,
                Item.WabaTemplate::class,
                Item.WabaTemplateNotAvailable::class,
                Item.WabaTemplateAndChatNotAvailable::class,
                Item.ChatNotAvailable::class,
            )
        }

        /**
         * Includes AddOrder, AddTask and Delete together with the call and messaging items.
         * AddNote, AddTag and AddFile are not in this set.
         */
        object LongClick : Projection() {
            override val showItems = setOf<KClass<out Item>>(
                Item.AddOrder::class,
                Item.CallList::class,
                Item.Call::class,
                Item.Sms::class,
                Item.Email::class,
                Item.ChatList::class,
                Item.Chat::class,
                Item.ChatNotAvailable::class,
                Item.WabaTemplate::class,
                Item.WabaTemplateNotAvailable::class,
                Item.WabaTemplateAndChatNotAvailable::class,
                Item.AddTask::class,
                Item.Delete::class,
            )
        }
    }

    /**
     * The results the menu and its dialogs answer with; every value is registered as a listener
     * in setupCustomerBottomSheetMenu under its [key]: the request key of the sheet's row
     * (TaskNavDelegateObserver names the rows), or of the confirmation dialog.
     */
    enum class RequestKey(private val key: String) {
        SEND_EMAIL("CLICK_EMAIL"), SEND_SMS("CLICK_SMS"), CLICK_CALL("CLICK_CALL"), CLICK_CHAT("CLICK_CHAT"),
        ADD_TASK("CLICK_ADD_TASK"), ADD_ORDER("CLICK_ADD_ORDER"), SEND_WABA("CLICK_WABA_TEMPLATE"),
        ADD_NOTE("CLICK_ADD_NOTE"), ADD_TAG("CLICK_ADD_TAG"), ADD_FILE("CLICK_ADD_FILE"), DELETE("CLICK_DELETE"),
        WABA_TEMPLATE_NOT_AVAILABLE("CLICK_WABA_TEMPLATE_NOT_AVAILABLE"), CHAT_NOT_AVAILABLE("CLICK_CHAT_NOT_AVAILABLE"),
        WABA_TEMPLATE_AND_CHAT_NOT_AVAILABLE("CLICK_WABA_TEMPLATE_AND_CHAT_NOT_AVAILABLE"),
        CONFIRM_DELETE("CONFIRM_DELETE"), SHOW_CALLS_LIST("CLICK_CALL_LIST"), SHOW_CHATS_LIST("CLICK_CHAT_LIST");

        /**
         * The string form is the request key, not the constant name. For example,
         * SEND_EMAIL.toString() gives "CLICK_EMAIL" and SHOW_CALLS_LIST gives "CLICK_CALL_LIST".
         */
        override fun toString(): String = key
    }

    /** Builds the delegate for a customer list or card view model. */
    interface Factory {
        /**
         * The viewModel passed here is the one later cast to CustomerBottomSheetMenuCallback, so
         * it should implement that interface.
         */
        fun create(viewModel: BaseViewModel, handle: SavedStateHandle): CustomerBottomSheetMenuDelegate
    }
}
