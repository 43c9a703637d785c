package com.telravia.mobile.domain.interactor.ticket

import com.telravia.mobile.model.ticket.Ticket

/** Whether the user's rating of a ticket is shown: on the user's own closed tickets that are rated. */
class IsRatingVisibleUseCase(
    private val isMyTicketUseCase: IsMyTicketUseCase,
    private val isTicketRatedUseCase: IsTicketRatedUseCase,
    private val isTicketClosedUseCase: IsTicketClosedUseCase,
) {
    fun execute(ticket: Ticket): Boolean =
        isMyTicketUseCase.execute(ticket) && isTicketClosedUseCase.execute(ticket) && isTicketRatedUseCase.execute(ticket)
}
