package com.telravia.mobile.domain.repository

import kotlinx.coroutines.flow.StateFlow

/** The state of the licence expiration banner. */
interface LicenseExpirationRepository {
    /** The days left when the user closed the banner, or -1 while it was not closed. */
    val bannerClosedFlow: StateFlow<Int>

    val ticketCreatedFlow: StateFlow<Boolean>

    /**
     * Records the licence's last day; a new last day (a renewed or another licence) forgets the
     * ticket and the closed banner of the previous one.
     */
    fun checkLicenseExpiration(licenseDay: String, forceLicenseExpiration: Boolean)

    fun onTicketCreated()
}