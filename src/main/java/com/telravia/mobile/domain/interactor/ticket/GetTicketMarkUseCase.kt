package com.telravia.mobile.domain.interactor.ticket

/** Held by the ticket view model, which reads the ticket's mark itself. */
class GetTicketMarkUseCase
