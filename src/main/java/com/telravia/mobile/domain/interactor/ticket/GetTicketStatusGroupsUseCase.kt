package com.telravia.mobile.domain.interactor.ticket

import com.telravia.mobile.domain.repository.TicketRepository
import com.telravia.mobile.model.ticket.TicketStatusGroup

/** The groups of support ticket statuses, for the ticket filter. */
class GetTicketStatusGroupsUseCase(private val ticketRepository: TicketRepository) {

    suspend fun execute(): List<TicketStatusGroup> = ticketRepository.ticketStatusGroups()
}
