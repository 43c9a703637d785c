package com.telravia.mobile.domain.repository

/** The state of the v11 promo banner and onboarding. */
interface V11PromoRepository {
    /** Records the ticket the user created from the promo. */
    fun setTicketId(ticketId: String)
}