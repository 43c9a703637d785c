package com.telravia.mobile.domain.repository

import kotlinx.coroutines.flow.StateFlow

/** The state of the v11 promo banner and onboarding. */
interface V11PromoRepository {
    /** Records the ticket the user created from the promo. */
    fun setTicketId(ticketId: String)

    /** The ticket the user created from the promo; null until one was created. */
    fun getTicketId(): String?

    /** Whether the user closed the promo banner. */
    val bannerClosedByUser: StateFlow<Boolean>

    /** The user closed the promo banner: it stays hidden from now on. */
    fun closeBanner()

    /** Whether the promo onboarding was shown once already. */
    fun isOnboardingShown(): Boolean
}