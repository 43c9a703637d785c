package com.telravia.mobile.domain.interactor.ticket

import com.telravia.mobile.model.ticket.Ticket
import com.telravia.mobile.model.ticket.TicketStatusGroup

/**
 * Whether a support ticket is closed (its status is in the closed group). Callers reach it
 * through an instance or, as the Java callers do, statically.
 */
class IsTicketClosedUseCase {

    @JvmName("executeOnInstance")
    fun execute(ticket: Ticket): Boolean = Companion.execute(ticket)

    companion object {
        @JvmStatic
        fun execute(ticket: Ticket): Boolean = ticket.status == TicketStatusGroup.CLOSED
    }
}
