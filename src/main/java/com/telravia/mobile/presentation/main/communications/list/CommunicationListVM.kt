/*
 * Shows one order's communications of one kind and opens the screens around them. The Args read
 * from the saved state fix the order and the kind, and the kind decides the paged repository
 * source, the row type, the send permission and the editor that the add action opens. Each pager
 * records the last paging source it built, so that a result from an editor can invalidate that
 * source and reload the list. The result is then forwarded to the opener under the opener's own
 * key. Navigation goes through one CommunicationNavDelegate per target screen, and a delegate
 * opens nothing until a fragment attaches it.
 */
package com.telravia.mobile.presentation.main.communications.list

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.map
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.getOrThrow
import com.telravia.core.set
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.CommunicationsRepository
import com.telravia.mobile.model.letter.EmailSendersType
import com.telravia.mobile.model.letter.Letter
import com.telravia.mobile.model.letter.LetterTemplateEventType
import com.telravia.mobile.model.logger.LoggerEvent.Param.CommunicationSourcePage.Source
import com.telravia.mobile.model.mg.message.MGMessage
import com.telravia.mobile.model.mg.template.MGMessageTemplateEventType
import com.telravia.mobile.model.filter.SmsTemplateFilter
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.sms.Sms
import com.telravia.mobile.model.user.GrantedAction
import com.telravia.mobile.presentation.main.base.PagingListFragmentVM
import com.telravia.mobile.presentation.main.communications.detail.email.EmailDetailsVM
import com.telravia.mobile.presentation.main.communications.detail.mgmessage.MGMessageDetailsVM
import com.telravia.mobile.presentation.main.communications.detail.sms.SmsDetailsVM
import com.telravia.mobile.presentation.main.communications.edit.email.SendEmailVM
import com.telravia.mobile.presentation.main.communications.edit.sms.SendSmsVM
import com.telravia.mobile.presentation.main.communications.edit.waba.SendTemplateVM
import com.telravia.mobile.presentation.main.communications.list.items.CommItem
import com.telravia.mobile.presentation.main.communications.model.CommunicationType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.parcelize.Parcelize

/**
 * The communications of one order of one kind: its letters, SMS or chat-gateway
 * template messages, newest first as the CRM lists them. A row opens its details; the create
 * action opens the matching editor when the user may send that kind.
 */
@HiltViewModel
class CommunicationListVM @Inject constructor(
    private val communicationsRepository: CommunicationsRepository,
    private val isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
    logExceptionUseCase: LogExceptionUseCase,
    handle: SavedStateHandle,
) : PagingListFragmentVM(logExceptionUseCase), FragmentResultGenericListener<CommunicationListVM.RequestKey> {

    /**
     * What the opener passes: the key under which this list reports a send back, the order, and
     * which kind of communication to list.
     */
    @Parcelize
    class Args(
        val requestKey: String,
        val order: Order.Set2,
        val type: CommunicationType,
    ) : Parcelable

    /** The editors report a sent item under these keys; the list then reloads. */
    enum class RequestKey { SEND_EMAIL, SEND_SMS, SEND_TEMPLATE }

    /**
     * Read once at construction, so the order and the kind below stay fixed for the life of this
     * view model.
     */
    private val args: Args = handle.getOrThrow("args")

    val order: Order.Set2 = args.order

    /**
     * Chat-gateway messages are listed as templates. The when covers every CommunicationType, so
     * adding a constant fails to compile here until it is mapped.
     */
    val commType: CommType = when (args.type) {
        CommunicationType.EMAIL -> CommType.EMAIL
        CommunicationType.SMS -> CommType.SMS
        CommunicationType.MG -> CommType.TEMPLATE
    }

    /** Sending needs the send grant of the kind; templates need the order to allow them and a phone. */
    val isAddMenuAvailable: Boolean = when (commType) {
        // Computed once at construction, so a grant that changes later is not seen until a new
        // view model is created.
        CommType.EMAIL -> isMeActionGrantedUseCase.execute(GrantedAction.LETTER_SEND)
        CommType.SMS -> isMeActionGrantedUseCase.execute(GrantedAction.SMS_SEND)
        // Templates skip the grant check: the order must allow template messages and have at least
        // one phone.
        CommType.TEMPLATE -> order.communicationFlags.mgWriteTemplateMessageAllowed && order.phoneList.isNotEmpty()
    }

    /** The spam notice shows over an order's letters once a recipient complained about one. */
    private val _isEmailNoticeVisisbleLiveData =
        MutableLiveData(commType == CommType.EMAIL && order.communicationFlags.letterComplaintExist)
    /**
     * The read-only side of the spam-notice flag, which is set only when this view model is
     * created.
     */
    val isEmailNoticeVisisbleLiveData: LiveData<Boolean> = _isEmailNoticeVisisbleLiveData

    /**
     * Each delegate posts its own events, so the fragment must attach every delegate it expects to
     * open a screen.
     */
    val smsDetailsNavDelegate = CommunicationNavDelegate(CommunicationNavDelegate.SMS_DETAILS)
    val sendSmsNavDelegate = CommunicationNavDelegate(CommunicationNavDelegate.SEND_SMS)
    val sendEmailNavDelegate = CommunicationNavDelegate(CommunicationNavDelegate.SEND_EMAIL)
    val emailDetailsNavDelegate = CommunicationNavDelegate(CommunicationNavDelegate.EMAIL_DETAILS)
    val sendTemplateNavDelegate = CommunicationNavDelegate(CommunicationNavDelegate.SEND_TEMPLATE)
    val templateDetailsNavDelegate = CommunicationNavDelegate(CommunicationNavDelegate.MG_MESSAGE_DETAILS)

    /** The list has no filter of its own: it is always the order's communications. */
    override val currentFilter: StateFlow<Any?> = MutableStateFlow(order.id)

    /**
     * The Pager calls its factory again after each invalidation, so this always holds the source
     * in use. It stays null until the first load.
     */
    private var currentPagingSource: PagingSource<String, *>? = null

    /**
     * The filter is ignored; only the order id selects the data.
     */
    override suspend fun loadListResults(filter: Any?): Flow<PagingData<*>> {
        val orderId = order.id
        return when (commType) {
            // Each row is wrapped in its CommItem and typed as Any, so all three kinds travel
            // through the same PagingData<*> flow.
            CommType.EMAIL -> pager { communicationsRepository.lettersPaged(orderId) }
                .map { data -> data.map<Letter, Any> { CommItem.CommLetter(it) } }

            CommType.SMS -> pager { communicationsRepository.smsPaged(orderId) }
                .map { data -> data.map<Sms, Any> { CommItem.CommSms(it) } }

            CommType.TEMPLATE -> pager { communicationsRepository.mgMessagesPaged(orderId) }
                .map { data -> data.map<MGMessage, Any> { CommItem.CommMGMessage(it) } }
        }
    }

    /**
     * Pages hold 20 rows. Paging's default first load is three pages, so the first load asks for
     * 60.
     */
    private fun <T : Any> pager(source: () -> PagingSource<String, T>): Flow<PagingData<T>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE)) { source().also { currentPagingSource = it } }.flow

    /**
     * Each row click hands its domain object to the matching details screen.
     */
    fun onLetterClick(item: CommItem.CommLetter) {
        emailDetailsNavDelegate.navigate(EmailDetailsVM.Args(item.letter))
    }

    fun onSmsClick(item: CommItem.CommSms) {
        smsDetailsNavDelegate.navigate(SmsDetailsVM.Args(item.sms))
    }

    fun onMGMessageClick(item: CommItem.CommMGMessage) {
        templateDetailsNavDelegate.navigate(MGMessageDetailsVM.Args(item.message))
    }

    /** Opens the editor of the list's kind for the order; nothing when the user may not send it. */
    fun onAddCommItem() {
        // Repeats the menu check, so a call made without permission does nothing.
        if (!isAddMenuAvailable) return
        when (commType) {
            // The SEND_EMAIL key brings the editor's result back to onFragmentResult. Both order
            // and customer are offered as senders.
            CommType.EMAIL -> sendEmailNavDelegate.navigate(
                SendEmailVM.Args(
                    RequestKey.SEND_EMAIL.name,
                    null,
                    order,
                    LetterTemplateEventType.ORDER_SEND_MESSAGE,
                    listOf(EmailSendersType.ORDER, EmailSendersType.CUSTOMER),
                    Source.orderPage,
                )
            )

            // Uses the SMS templates meant for messages sent from an order.
            CommType.SMS -> sendSmsNavDelegate.navigate(
                SendSmsVM.Args(
                    RequestKey.SEND_SMS.name,
                    null,
                    order,
                    SmsTemplateFilter.orderSendMessage(),
                    Source.orderPage,
                )
            )

            // The editor gets only the order id and its two phone fields, not the whole order.
            CommType.TEMPLATE -> sendTemplateNavDelegate.navigate(
                SendTemplateVM.Args(
                    RequestKey.SEND_TEMPLATE.name,
                    null,
                    Order.Phones(order.id, order.additionalPhone, order.phone, null),
                    null,
                    null,
                    MGMessageTemplateEventType.ORDER_SEND_MESSAGE,
                    Source.orderPage,
                )
            )
        }
    }

    /** Something was sent: the list reloads and the opener hears of it under its request key. */
    override fun onFragmentResult(result: Bundle, requestKey: RequestKey) {
        // Builds a fresh source through the factory, which reloads the list and updates
        // currentPagingSource. If nothing has loaded yet, nothing reloads.
        currentPagingSource?.invalidate()
        // The editor's key is not checked, so a send from any of the three editors is forwarded
        // the same way, with an empty bundle.
        setResultEvent.set(args.requestKey to Bundle.EMPTY)
    }

    companion object {
        /**
         * The page size for all three kinds.
         */
        const val PAGE_SIZE = 20
    }
}
