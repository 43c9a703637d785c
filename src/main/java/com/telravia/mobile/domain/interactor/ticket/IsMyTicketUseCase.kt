package com.telravia.mobile.domain.interactor.ticket

import com.telravia.mobile.model.ticket.Ticket

/**
 * Whether a support ticket is the signed-in user's own. The CRM names the ticket's user only for
 * tickets of other users of the account, so a ticket without a user is the user's own.
 */
class IsMyTicketUseCase {
    fun execute(ticket: Ticket): Boolean = ticket.user == null
}
