/*
 * Fetches one ticket by id and sets its read flag on the returned object before handing it back.
 */
package com.telravia.mobile.domain.interactor.ticket

import com.telravia.mobile.presentation.app.toast.ToastMaker
import com.telravia.mobile.domain.repository.TicketRepository
import com.telravia.mobile.model.ticket.Ticket
import com.telravia.mobile.repository.TicketRepositoryImpl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetTicketUseCase(
    private val ticketRepository: TicketRepository,
    private val setTicketRedUseCase: ToastMaker,
) {
  suspend fun execute(ticketId: String): Ticket {
    // withContext runs the repository call on Dispatchers.IO and resumes on the caller's
    // dispatcher, so isRead is set only after the fetch completes.
    val ticket =
        withContext(Dispatchers.IO) {
          (ticketRepository as TicketRepositoryImpl).ticket(ticketId)
        }
    // Marks the fetched ticket as read
    ticket.isRead = true
    return ticket
  }
}
