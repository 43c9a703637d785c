package com.telravia.mobile.domain.repository

import kotlinx.coroutines.flow.StateFlow

/** The state of the licence expiration banner. */
interface LicenseExpirationRepository {
    val bannerClosedFlow: StateFlow<Boolean>

    val ticketCreatedFlow: StateFlow<Boolean>

    /** Records that the banner was shown with [licenseDay] days left. */
    fun checkLicenseExpiration(licenseDay: Int, forceLicenseExpiration: Boolean)

    fun onTicketCreated()
}