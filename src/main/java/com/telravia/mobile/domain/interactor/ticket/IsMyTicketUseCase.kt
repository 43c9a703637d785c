package com.telravia.mobile.domain.interactor.ticket

import com.telravia.mobile.model.ticket.Ticket

/**
 * Whether a support ticket is the signed-in user's own: the CRM names a ticket's user only for
 * the tickets of other users of the account. Callers reach it through an instance or statically.
 */
class IsMyTicketUseCase {

    @JvmName("executeOnInstance")
    fun execute(ticket: Ticket): Boolean = Companion.execute(ticket)

    companion object {
        @JvmStatic
        fun execute(ticket: Ticket): Boolean = ticket.user == null
    }
}
