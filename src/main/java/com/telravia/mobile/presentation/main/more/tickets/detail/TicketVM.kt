/*
 * Drives a support-ticket detail screen. It loads one ticket by the id in its saved arguments,
 * exposes the ticket's messages as a cached paging flow, and derives button visibility and a
 * status label from the ticket's allowed actions. The ticket lives in saved state, and every
 * derived LiveData is mapped from it, so each assignment to it (after loading, closing, replying
 * or rating) refreshes the whole screen. Child screens for replying, rating and marking a message
 * are opened through navigation events and report back through onFragmentResult, keyed by
 * RequestKey.
 */
package com.telravia.mobile.presentation.main.more.tickets.detail

import android.text.Spanned
import com.telravia.mobile.presentation.app.utils.toErrorMessage
import android.app.Application
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.getOrThrow
import com.telravia.core.call
import com.telravia.core.set
import com.telravia.mobile.R
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.interactor.ticket.GetMessageSenderUseCase
import com.telravia.mobile.domain.interactor.ticket.GetTicketActionsUseCase
import com.telravia.mobile.domain.interactor.ticket.GetTicketMarkUseCase
import com.telravia.mobile.domain.interactor.ticket.GetTicketUseCase
import com.telravia.mobile.domain.interactor.ticket.IsMessageMarkVisibleUseCase
import com.telravia.mobile.domain.interactor.ticket.IsRatingVisibleUseCase
import com.telravia.mobile.domain.interactor.ticket.IsTicketClosedUseCase
import com.telravia.mobile.domain.repository.TicketRepository
import com.telravia.mobile.model.filter.MessageFilter
import com.telravia.mobile.model.ticket.Mark
import com.telravia.mobile.model.ticket.Message
import com.telravia.mobile.model.ticket.Sender
import com.telravia.mobile.model.ticket.Ticket
import com.telravia.mobile.model.ticket.TicketAction
import com.telravia.mobile.model.ticket.TicketMark
import com.telravia.mobile.presentation.app.markup.MarkdownParser
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import com.telravia.mobile.presentation.main.more.tickets.detail.createmessage.CreateTicketMessageVM
import com.telravia.mobile.presentation.main.more.tickets.detail.pickmessagemark.PickMessageMarkDialogFragment
import com.telravia.mobile.presentation.main.more.tickets.detail.rate.RateTicketVM
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Starts loading as soon as it is constructed; child-screen results come back through the
 * FragmentResultGenericListener contract typed by RequestKey.
 */
class TicketVM(
    private val application: Application,
    handle: SavedStateHandle,
    private val getTicketUseCase: GetTicketUseCase,
    private val getMessageSenderUseCase: GetMessageSenderUseCase,
    private val isMessageMarkVisibleUseCase: IsMessageMarkVisibleUseCase,
    getTicketActionsUseCase: GetTicketActionsUseCase,
    private val isTicketClosedUseCase: IsTicketClosedUseCase,
    private val isRatingVisibleUseCase: IsRatingVisibleUseCase,
    private val getTicketMarkUseCase: GetTicketMarkUseCase,
    private val ticketRepository: TicketRepository,
    private val markdownParser: MarkdownParser,
    logExceptionUseCase: LogExceptionUseCase,
) : BaseViewModel(logExceptionUseCase),
    FragmentResultGenericListener<TicketVM.RequestKey> {

    /**
     * ticketSubject may be null and is only passed through to the reply form's arguments.
     */
    class Args(val ticketId: String, val ticketSubject: String?, val requestKey: String) : Parcelable {
        /**
         * Reads the fields in the same order writeToParcel writes them; ticketId and requestKey
         * are asserted non-null, so a parcel holding null for either fails here.
         */
        private constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString(), parcel.readString()!!)

        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(ticketId)
            parcel.writeString(ticketSubject)
            parcel.writeString(requestKey)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Args> {
                override fun createFromParcel(parcel: Parcel): Args = Args(parcel)
                override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Read from saved state under "args", so the screen must be opened with Args stored under that
     * key.
     */
    val args = handle.getOrThrow<Args>("args")

    /**
     * Backed by SavedStateHandle, so the last loaded ticket is restored with the handle; until the
     * first successful load it has no value, and none of the maps derived from it emit.
     */
    private val ticket = handle.getLiveData<Ticket>("state.ticket")

    /**
     * Holds a flow rather than paging data, so it is set once after the ticket loads and the
     * screen collects it.
     */
    private val _messages = MutableLiveData<Flow<PagingData<ChatItem.UiMessage>>>()
    val messages: LiveData<Flow<PagingData<ChatItem.UiMessage>>> = _messages

    /**
     * Recomputed on each ticket change; the four visibility flags below only test whether this
     * list contains their action.
     */
    private val actions = ticket.map { getTicketActionsUseCase.execute(it) }

    // Recomputed whenever either the actions or the ticket change, once both are known
    val actionsLabel: LiveData<String?> = MediatorLiveData<String?>().apply {
        addSource(actions) { value = getActionsLabel(it, ticket.value ?: return@addSource) }
        addSource(ticket) { value = getActionsLabel(actions.value ?: return@addSource, it) }
    }

    val isReplyVisible = actions.map { it.contains(TicketAction.REPLY) }

    val isCloseVisible = actions.map { it.contains(TicketAction.CLOSE) }

    val isRateVisible = actions.map { it.contains(TicketAction.RATE) }

    val isReopenVisible = actions.map { it.contains(TicketAction.REOPEN) }

    val isRatingVisible = ticket.map { isRatingVisibleUseCase.execute(it) }

    val mark = ticket.map { it.mark }

    val comment = ticket.map { it.comment }

    /**
     * Wraps the current ticket under "result", the same key this screen reads from the reply and
     * rate results it receives.
     */
    val result = ticket.map { bundleOf("result" to it) }

    private val _isInitializeLoadingIndicatorVisible = MutableLiveData<Boolean>()
    val isInitializeLoadingIndicatorVisible: LiveData<Boolean> = _isInitializeLoadingIndicatorVisible

    private val _isRetryInitializeControlVisible = MutableLiveData<Boolean>()
    val isRetryInitializeControlVisible: LiveData<Boolean> = _isRetryInitializeControlVisible

    private val _retryInitializeDescription = MutableLiveData<String?>()
    val retryInitializeDescription: LiveData<String?> = _retryInitializeDescription

    private val _isCloseLoadingIndicatorVisible = MutableLiveData<Boolean>()
    val isCloseLoadingIndicatorVisible: LiveData<Boolean> = _isCloseLoadingIndicatorVisible

    private val refreshMessages = MutableLiveData<Event<Unit>>()
    val onRefreshMessages: LiveData<Event<Unit>> = refreshMessages

    private val updateMessageMark = MutableLiveData<Event<Pair<String, Mark>>>()
    val onUpdateMessageMark: LiveData<Event<Pair<String, Mark>>> = updateMessageMark

    private val showToast = MutableLiveData<Event<Toast.Args>>()
    val onShowToast: LiveData<Event<Toast.Args>> = showToast

    private val navigateToCreateMessage = MutableLiveData<Event<CreateTicketMessageVM.Args>>()
    val onNavigateToCreateMessage: LiveData<Event<CreateTicketMessageVM.Args>> = navigateToCreateMessage

    private val navigateToRate = MutableLiveData<Event<RateTicketVM.Args>>()
    val onNavigateToRate: LiveData<Event<RateTicketVM.Args>> = navigateToRate

    val navigateToPickMessageMark = MutableLiveData<Event<PickMessageMarkDialogFragment.Args>>()
    val onNavigateToPickMessageMark: LiveData<Event<PickMessageMarkDialogFragment.Args>> = navigateToPickMessageMark

    /**
     * initialize and close return early while their job is active, whereas a new message mark
     * cancels and replaces the running one.
     */
    private var initializeJob: Job? = null

    private var closeTicketJob: Job? = null

    private var markMessageJob: Job? = null

    init {
        initialize()
    }

    fun initialize() {
        // Ignores calls while a load is still running, so two loads never overlap.
        if (initializeJob?.isActive == true) return

        initializeJob = viewModelScope.launch {
            // Clearing the retry state first hides the previous error while a repeated load runs.
            _isInitializeLoadingIndicatorVisible.value = true
            _isRetryInitializeControlVisible.value = false
            _retryInitializeDescription.value = null

            try {
                val ticket = getTicketUseCase.execute(args.ticketId)
                // Runs only after the ticket was fetched; if either call throws, the ticket and
                // messages keep their previous values and the retry control appears with the error
                // text.
                ticketRepository.refreshUnreadTicketsCount()

                // The ticket is set before the messages flow is built, so the derived LiveData and
                // the message mapping start from the same ticket.
                this@TicketVM.ticket.value = ticket
                _messages.value = getMessages(ticket)
            } catch (e: Exception) {
                logExceptionUseCase.log(e)

                _isRetryInitializeControlVisible.value = true
                _retryInitializeDescription.value = e.toErrorMessage()
            } finally {
                // Runs on success and failure alike, so the loading indicator is always hidden
                // afterwards.
                _isInitializeLoadingIndicatorVisible.value = false
            }
        }
    }

    /**
     * Worked cases: [] with a closed ticket gives the closed label; [] with an open ticket gives
     * null; [REOPEN, RATE] gives the reopen-and-rate label; [REOPEN] gives the reopen label; any
     * non-empty list without REOPEN, such as [REPLY, CLOSE], gives null.
     */
    private fun getActionsLabel(actions: List<TicketAction>, ticket: Ticket): String? {
        var label: String? = null
        if (actions.isEmpty()) {
            if (isTicketClosedUseCase.execute(ticket)) {
                label = application.getString(R.string.ticket_label_actions_closed)
            }
        } else if (actions.contains(TicketAction.REOPEN)) {
            label = if (actions.contains(TicketAction.RATE)) {
                application.getString(R.string.ticket_label_actions_reopen_rate)
            } else {
                application.getString(R.string.ticket_label_actions_reopen)
            }
        }
        return label
    }

    /**
     * Every mapped page uses the ticket passed here, so sender and mark visibility follow that
     * ticket and not later assignments; cachedIn keeps loaded pages in viewModelScope so a new
     * collector reuses them instead of reloading.
     */
    private fun getMessages(ticket: Ticket): Flow<PagingData<ChatItem.UiMessage>> =
        ticketRepository.getMessages(MessageFilter(args.ticketId))
            .map { pagingData -> pagingData.map { toUiMessage(it, ticket) } }
            .cachedIn(viewModelScope)

    private suspend fun toUiMessage(message: Message, ticket: Ticket): ChatItem.UiMessage {
        // Messages without documents get trailing non-breaking spaces after their text
        val text = if (message.documents.isEmpty()) {
            // Both branches cast the parser result to Spanned, so the parser must return a Spanned
            // or the page mapping throws ClassCastException.
            markdownParser.parse(message.text + " &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;") as Spanned
        } else {
            markdownParser.parse(message.text) as Spanned
        }

        // Only support messages carry the mark-visibility flag, and it is decided once per ticket
        // rather than per message.
        return when (val sender = getMessageSenderUseCase.execute(message, ticket)) {
            is Sender.Support -> ChatItem.UiMessage.Support(
                message, text, sender, isMessageMarkVisibleUseCase.execute(ticket)
            )

            is Sender.User -> ChatItem.UiMessage.User(message, text, sender)
        }
    }

    override fun onFragmentResult(result: Bundle, requestKey: RequestKey) {
        when (requestKey) {
            RequestKey.REPLY -> {
                // The reply screen must put a Ticket under "result"; a missing value fails the
                // non-null assertion.
                ticket.value = result.getParcelable<Ticket>("result")!!
                // The loaded pages do not include the new reply, so the screen is told through
                // onRefreshMessages to reload them; the messages flow itself is not rebuilt.
                refreshMessages.call()
            }

            RequestKey.RATE -> {
                ticket.value = result.getParcelable<Ticket>("result")!!
            }

            RequestKey.PICK_MESSAGE_MARK -> {
                // Cancelling the previous request means only the most recent pick is sent and
                // reported.
                markMessageJob?.cancel()

                val messageId = result.getString("result.message")!!
                val messageMark = result.getParcelable<Mark>("result.mark")!!

                markMessageJob = viewModelScope.launch {
                    try {
                        ticketRepository.markMessage(messageId, messageMark)

                        // The screen is told to update the shown message only after the repository
                        // call returned without throwing.
                        updateMessageMark.set(messageId to messageMark)
                    } catch (e: CancellationException) {
                        // Rethrown so that cancellation by a newer pick or by clearing the view
                        // model does not produce an error toast.
                        throw e
                    } catch (e: Exception) {
                        logExceptionUseCase.log(e)
                        showToast.set(Toast.Args(Toast.Action.ERROR, null, e.toErrorMessage()))
                    }
                }
            }
        }
    }

    /**
     * Opens the reply form; reopening a closed ticket is a reply too ([reopen] tells which button
     * asked). The reply follows the newest message loaded in [items], or the ticket's last message
     * while none is loaded.
     */
    fun createMessage(items: List<Any?>, reopen: Boolean) {
        val loaded = items.mapNotNull {
            when (it) {
                is ChatItem.UiMessage.Support -> it.message
                is ChatItem.UiMessage.User -> it.message
                else -> null
            }
        }
        // Example: loaded messages created at 10:00 and 10:05 yield the id of the 10:05 one; with
        // nothing loaded the ticket's lastMessage is used; with neither, no form is opened.
        val lastMessageId = loaded.maxByOrNull { it.createdAt }?.id ?: ticket.value?.lastMessage?.id ?: return
        navigateToCreateMessage.set(
            CreateTicketMessageVM.Args(args.ticketId, args.ticketSubject, lastMessageId, RequestKey.REPLY.name)
        )
    }

    fun close() {
        if (closeTicketJob?.isActive == true) return

        closeTicketJob = viewModelScope.launch {
            _isCloseLoadingIndicatorVisible.value = true

            try {
                // The closed ticket replaces the current one, updating actions and label, and the
                // rating screen opens straight after; if closing throws, rate is not reached and
                // an error toast is shown instead.
                ticket.value = ticketRepository.closeTicket(args.ticketId)
                rate()
            } catch (e: Exception) {
                logExceptionUseCase.log(e)
                showToast.set(Toast.Args(Toast.Action.ERROR, null, e.toErrorMessage()))
            } finally {
                _isCloseLoadingIndicatorVisible.value = false
            }
        }
    }

    fun rate() {
        // Does nothing until a ticket has loaded.
        ticket.value?.let {
            // Maps the stored numeric mark onto TicketMark; any other value, for example 0 or 6,
            // opens the rating with no preselected mark.
            val mark = when (it.mark) {
                1 -> TicketMark.ONE
                2 -> TicketMark.TWO
                3 -> TicketMark.THREE
                4 -> TicketMark.FOUR
                5 -> TicketMark.FIVE
                else -> null
            }

            navigateToRate.set(RateTicketVM.Args(args.ticketId, mark, it.comment, RequestKey.RATE.name))
        }
    }

    /** The screens this one opens for a result: the reply form, the rating and the message mark. */
    enum class RequestKey {
        /**
         * Its result carries the updated Ticket under "result", and the message list is refreshed
         * as well.
         */
        REPLY,
        /**
         * Its result carries the updated Ticket under "result", which replaces the current ticket.
         */
        RATE,
        /**
         * Its result carries the message id under "result.message" and the chosen Mark under
         * "result.mark".
         */
        PICK_MESSAGE_MARK,
    }
}
