package com.telravia.mobile.presentation.main.more.tickets

import com.telravia.mobile.model.ticket.Sender
import com.telravia.mobile.model.ticket.Ticket

/**
 * A row of the tickets list: the ticket with what the row shows of it, worked out once when the
 * page is loaded (closed state, whether rating is offered, the last message rendered from
 * Markdown and who wrote it).
 */
data class UiTicket(
    val ticket: Ticket,
    val isClosed: Boolean,
    val isRateAvailable: Boolean,
    val lastMessageText: CharSequence?,
    val lastMessageSender: Sender?,
)
