package com.telravia.mobile.domain.repository

import kotlinx.coroutines.flow.StateFlow

/** The state of the failed auto-payment banner. */
interface AutoPaymentErrorRepository {
    val bannerClosedFlow: StateFlow<Boolean>

    val ticketCreatedFlow: StateFlow<Boolean>

    fun saveTicketCreatedState(created: Boolean)

    fun clearBannerState()
}