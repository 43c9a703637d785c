/*
 * Turns choices from the customer list's bottom-sheet menu into actions: the menu delegate calls
 * back into this view model, and each callback either sends a navigation request through its own
 * nav delegate or, for delete, calls the repository and then shows toasts. Screens opened for a
 * result get a RequestKey name as their request key, and their results come back through
 * onFragmentResult. The presenter must be assigned from outside before a deletion completes,
 * because the delete path removes the row through it. Args carries the list's launch options and
 * is parcelled by the shared CustomersVMArgsCreator.
 */
package com.telravia.mobile.presentation.main.customers

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle

import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.post
import com.telravia.mobile.R
import com.telravia.mobile.domain.ITaskNavDelegate
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.CustomerRepository
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.filter.CustomerFilter
import com.telravia.mobile.model.filter.CustomerType
import com.telravia.mobile.model.filter.SmsTemplateFilter
import com.telravia.mobile.model.letter.EmailSendersType
import com.telravia.mobile.model.letter.LetterTemplateEventType
import com.telravia.mobile.model.logger.LoggerEvent
import com.telravia.mobile.model.mg.template.MGMessageTemplateEventType
import com.telravia.mobile.model.order.dto.MGLastDialogDTO
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.impl.InfoBannerNavDelegate
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import com.telravia.mobile.presentation.main.common.CallNavDelegate
import com.telravia.mobile.presentation.main.common.ChatDialogNavDelegate
import com.telravia.mobile.presentation.main.communications.edit.email.SendEmailVM
import com.telravia.mobile.presentation.main.communications.edit.sms.SendSmsVM
import com.telravia.mobile.presentation.main.communications.edit.waba.SendTemplateVM
import com.telravia.mobile.presentation.main.customers.delegates.CustomerBottomSheetMenuDelegate
import com.telravia.mobile.presentation.main.impl.TaskNavDelegate
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import com.telravia.mobile.presentation.main.tasks.detail.TaskVM

import kotlinx.coroutines.rx2.await

/**
 * Implements the menu callback so that the delegate built below can call back into it. Every
 * navigation target except the task delegate is a field rather than a constructor input.
 */
class CustomersVM(
    handle: SavedStateHandle,
    val customerRepository: CustomerRepository,
    taskNavDelegate: TaskNavDelegate,
    leuc: LogExceptionUseCase,
    bottomSheetMenuDelegateFactory: CustomerBottomSheetMenuDelegate.Factory,
) : BaseViewModel(leuc),
    FragmentResultGenericListener<CustomersVM.RequestKey>,
    CustomerBottomSheetMenuDelegate.CustomerBottomSheetMenuCallback {

    /**
     * The field is exposed as the interface type but is always assigned from the concrete
     * TaskNavDelegate parameter, which is what makes the cast in onMenuAddTask hold.
     */
    @JvmField
    val taskNavDelegate: ITaskNavDelegate = taskNavDelegate

    /**
     * Must be set before any delete finishes, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: CustomersPresenter

    override val analyticsElement: LoggerEvent.Param.WABABannerElement.Type
        get() = LoggerEvent.Param.WABABannerElement.Type.CUSTOMER_LIST

    // Request keys of the screens opened from the customer menu
    enum class RequestKey {
        ADD_CUSTOMER_ORDER,
        ADD_CUSTOMER_TASK,
        SEND_EMAIL,
        SEND_SMS,
        SEND_WABA_TEMPLATE
    }

    /**
     * Every key falls to the else branch, so results returned by the opened screens leave this
     * view model unchanged.
     */
    override fun onFragmentResult(result: Bundle, requestKey: RequestKey) {
        when (requestKey) {
            else -> Unit
        }
    }

    /**
     * Property initializers run in declaration order, so this delegate is built before the nav
     * delegate fields further down are assigned. Menu callbacks that reach those fields must
     * therefore come after construction has finished.
     */
    @JvmField
    val bottomSheetMenuDelegate: CustomerBottomSheetMenuDelegate = bottomSheetMenuDelegateFactory.create(this, handle)

    /**
     * Opens the email composer for this customer with no order attached and limits the senders to
     * the customer sender type.
     */
    override fun onMenuSendEmail(customer: Customer.Set2) {
        sendEmailNavDelegate.navigate(
            SendEmailVM.Args(
                requestKey = RequestKey.SEND_EMAIL.name,
                customer = Customer.ListItem.from(customer),
                order = null,
                eventType = LetterTemplateEventType.CUSTOMER_SEND_MESSAGE,
                senderTypes = listOf(EmailSendersType.CUSTOMER),
                source = LoggerEvent.Param.CommunicationSourcePage.Source.customerList
            )
        )
    }

    override fun onMenuSendSms(customer: Customer.Set2) {
        sendSmsNavDelegate.navigate(
            SendSmsVM.Args(
                requestKey = RequestKey.SEND_SMS.name,
                customer = Customer.ListItem.from(customer),
                order = null,
                templateFilter = SmsTemplateFilter.customerSendMessage(),
                source = LoggerEvent.Param.CommunicationSourcePage.Source.customerList
            )
        )
    }

    override fun onMenuSendChatMessage(dto: MGLastDialogDTO) {
        chatDialogNavDelegate.navigate(ChatDialogNavDelegate.Args(dto))
    }

    override fun onMenuCall(number: String) {
        callNavDelegate.navigate(
            CallNavDelegate.Args(
                phone = number
            )
        )
    }

    /**
     * Unlike the email and SMS paths, the template screen receives the customer's phones rather
     * than a list item, and its three middle arguments are left null.
     */
    override fun onMenuSendWabaTemplate(customer: Customer.Set2) {
        sendWabaNavDelegate.navigate(
            SendTemplateVM.Args(
                RequestKey.SEND_WABA_TEMPLATE.name,
                Customer.Phones.from(customer),
                null,
                null,
                null,
                MGMessageTemplateEventType.CUSTOMER_SEND_MESSAGE,
                LoggerEvent.Param.CommunicationSourcePage.Source.customerList
            )
        )
    }

    override fun onMenuAddOrder(customerId: String) {
        orderNavDelegate.navigate(
            OrderVM.Args(
                null,
                customerId = customerId,
                requestKey = RequestKey.ADD_CUSTOMER_ORDER.name
            )
        )
    }

    /**
     * The cast succeeds because the field was assigned from the TaskNavDelegate constructor
     * parameter. The customer is passed as an id-name pair.
     */
    override fun onMenuAddTask(customer: Customer.Set2) {
        (taskNavDelegate as TaskNavDelegate).navigate(
            TaskVM.Args(
                null,
                null,
                customer.toCustomerIdName(),
                null,
                RequestKey.ADD_CUSTOMER_TASK.name
            )
        )
    }

    /**
     * There is one InfoBannerNavDelegate per destination, and each is fed only by the matching
     * menu callback above.
     */
    @JvmField
    val orderNavDelegate = InfoBannerNavDelegate()
    @JvmField
    val sendEmailNavDelegate = InfoBannerNavDelegate()
    @JvmField
    val sendSmsNavDelegate = InfoBannerNavDelegate()
    @JvmField
    val chatDialogNavDelegate = InfoBannerNavDelegate()
    @JvmField
    val sendWabaNavDelegate = InfoBannerNavDelegate()
    @JvmField
    val callNavDelegate = InfoBannerNavDelegate()

    /**
     * The loading toast is posted at once, before the coroutine starts, so feedback appears while
     * the deletion runs.
     */
    override fun onMenuDelete(customer: Customer.Set2) {
        showToastEvent.post(
            Toast.Args(
                Toast.Action.LOAD,
                message = App.APPLICATION.getString(R.string.toast_action_in_progress)
            )
        )
        // If the awaited delete throws, the success toast and the row removal are skipped, because
        // both follow the await in this block.
        launchWithExceptionHandler {
            customerRepository.deleteCustomerAsync(customer.id).await()
            showToastEvent.post(
                Toast.Args(
                    Toast.Action.SUCCESS,
                    message = App.APPLICATION.getString(R.string.alert_dialog_success_delete_customer_message)
                )
            )

            // Drops the row by id once the repository call has completed, which needs the
            // presenter to be set by then.
            presenter.removeCustomer(customer.id)
        }
    }

    /**
     * The list screen's arguments. isSelectMode opens the list as a picker that hands the chosen
     * customer back under requestKey; a null filter means the stored filter is used. Parcelled
     * through CustomersVMArgsCreator (class id 0), which reads the fields back in this order.
     */
    class Args(
        @JvmField val isSelectMode: Boolean,
        @JvmField val customerType: CustomerType?,
        @JvmField val filter: CustomerFilter?,
        @JvmField val requestKey: String?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Fields are written in the order that case 0 of the creator reads them. The Boolean is
         * written as 1 or 0 and read back as non-zero.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isSelectMode) 1 else 0)
            parcel.writeParcelable(customerType, flags)
            parcel.writeParcelable(filter, flags)
            parcel.writeString(requestKey)
        }

        companion object {
            /**
             * The unchecked cast is needed because the shared creator is typed over Any, and id 0
             * makes it build Args.
             */
            @Suppress("UNCHECKED_CAST")
            @JvmField
            val CREATOR: Parcelable.Creator<Args> = CustomersVMArgsCreator(0) as Parcelable.Creator<Args>
        }
    }
}
