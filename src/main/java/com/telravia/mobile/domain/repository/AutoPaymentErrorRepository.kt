package com.telravia.mobile.domain.repository

import kotlinx.coroutines.flow.StateFlow

/** The state of the failed auto-payment banner. */
interface AutoPaymentErrorRepository {
    val bannerClosedFlow: StateFlow<Boolean>

    val ticketCreatedFlow: StateFlow<Boolean>

    fun saveTicketCreatedState(created: Boolean)

    /** Remembers that the user closed the banner; it stays closed until clearBannerState. */
    fun saveBannerClosedState(closed: Boolean)

    fun clearBannerState()
}