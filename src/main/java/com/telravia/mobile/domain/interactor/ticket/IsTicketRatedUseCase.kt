package com.telravia.mobile.domain.interactor.ticket

import com.telravia.mobile.model.ticket.Ticket

/** Whether the user rated a support ticket: a null, zero or negative mark counts as unrated. */
class IsTicketRatedUseCase {
    fun execute(ticket: Ticket): Boolean = (ticket.mark ?: 0) > 0
}
