package com.telravia.mobile.domain.interactor.ticket

import com.telravia.mobile.model.ticket.Ticket
import com.telravia.mobile.model.ticket.TicketAction

/**
 * The actions the user may take on a ticket. The checks run in order: ownership, then closed
 * state, then rating, so someone else's ticket offers nothing.
 */
class GetTicketActionsUseCase(
    private val isMyTicketUseCase: IsMyTicketUseCase,
    private val isTicketClosedUseCase: IsTicketClosedUseCase,
    private val isTicketRatedUseCase: IsTicketRatedUseCase,
) {
    fun execute(ticket: Ticket): List<TicketAction> = when {
        !isMyTicketUseCase.execute(ticket) -> emptyList()
        // A closed ticket offers reopening, plus rating while it is unrated.
        isTicketClosedUseCase.execute(ticket) ->
            if (isTicketRatedUseCase.execute(ticket)) listOf(TicketAction.REOPEN)
            else listOf(TicketAction.RATE, TicketAction.REOPEN)
        else -> listOf(TicketAction.REPLY, TicketAction.CLOSE)
    }
}
