package com.telravia.mobile.domain.repository

import android.net.Uri
import androidx.paging.PagingData
import androidx.paging.PagingSource
import com.telravia.mobile.model.filter.MessageFilter
import com.telravia.mobile.model.ticket.Mark
import com.telravia.mobile.model.ticket.Message
import com.telravia.mobile.model.ticket.Ticket
import com.telravia.mobile.model.ticket.TicketMark
import com.telravia.mobile.model.ticket.TicketReason
import com.telravia.mobile.model.ticket.TicketStatusGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** Support tickets and their conversation. */
interface TicketRepository {
    val unreadTicketsCount: StateFlow<Int>

    /** The app and device line appended to every new ticket's message. */
    val messageAppInfo: String

    suspend fun createTicket(
        activateSupportAccount: Boolean = false,
        additionalSubject: String? = null,
        subject: String?,
        ticketReason: TicketReason?,
        message: String,
    ): Ticket

    /** A ticket asking for a consultation, as the banners and promotions create it. */
    suspend fun createTicket(
        sendConsultantInfo: Boolean,
        additionalSubject: String?,
        mainSubject: String?,
        reason: TicketReason?,
        message: String,
        updatePRM: Boolean = false,
    ): Ticket

    /** A ticket without a reason; [updatePRM] asks support to update the account's plan record. */
    suspend fun createTicket(subject: String?, text: String, updatePRM: Boolean): Ticket

    suspend fun editTicket(ticketId: String, mark: TicketMark?, comment: String?): Ticket

    suspend fun closeTicket(ticketId: String): Ticket

    fun getMessages(filter: MessageFilter): Flow<PagingData<Message>>

    /** Adds [message] to the ticket; returns the messages created since [lastMessageId]. */
    suspend fun createMessage(ticketId: String, message: String, lastMessageId: String?): List<Message>

    suspend fun markMessage(messageId: String, mark: Mark?)

    suspend fun uploadMessageDocuments(messageId: String?, files: List<Uri>)

    suspend fun ticketReasons(): List<TicketReason>

    fun ticketReasonsPagingSource(filter: String?): PagingSource<String, TicketReason>

    fun ticketCategoriesPagingSource(filter: String?): PagingSource<String, String>

    suspend fun hasDeleteAccountTicket(): Boolean

    fun saveDeleteAccountTicket(ticket: Ticket)

    suspend fun refreshUnreadTicketsCount()

    /** The ticket status groups, loaded once and kept until [clearTicketStatuses]. */
    suspend fun ticketStatusGroups(): List<TicketStatusGroup>

    fun clearTicketStatuses()
}