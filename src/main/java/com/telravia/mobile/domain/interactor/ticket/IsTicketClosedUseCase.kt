package com.telravia.mobile.domain.interactor.ticket

import com.telravia.mobile.model.ticket.Ticket
import com.telravia.mobile.model.ticket.TicketStatusGroup

/** Whether a support ticket is closed. */
class IsTicketClosedUseCase {
    fun execute(ticket: Ticket): Boolean = ticket.status == TicketStatusGroup.CLOSED
}
