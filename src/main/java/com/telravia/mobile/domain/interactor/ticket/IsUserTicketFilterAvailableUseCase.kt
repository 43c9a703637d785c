package com.telravia.mobile.domain.interactor.ticket

import com.telravia.mobile.domain.repository.MeRepository

/** Holds the user's repository for the ticket filter, which offers the user filter to admins. */
class IsUserTicketFilterAvailableUseCase(val meRepository: MeRepository)
