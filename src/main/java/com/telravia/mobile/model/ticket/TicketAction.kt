package com.telravia.mobile.model.ticket

/**
 * An action the user may take on a support ticket.
 */
enum class TicketAction {
    REPLY,
    CLOSE,
    REOPEN,
    RATE,
}
