package com.telravia.mobile.domain.interactor.ticket

import com.telravia.mobile.model.ticket.Ticket

/** Whether support answers of a ticket can be marked: only on the user's own tickets. */
class IsMessageMarkVisibleUseCase(private val isMyTicketUseCase: IsMyTicketUseCase) {
    fun execute(ticket: Ticket): Boolean = isMyTicketUseCase.execute(ticket)
}
