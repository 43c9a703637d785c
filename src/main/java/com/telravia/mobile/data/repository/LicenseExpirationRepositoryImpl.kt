package com.telravia.mobile.data.repository

import android.content.SharedPreferences
import com.telravia.mobile.domain.repository.LicenseExpirationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The licence expiration banner's state, kept in the settings preferences: the licence's last day
 * it was shown for, the days left when the user closed it, and whether a ticket was created.
 */
class LicenseExpirationRepositoryImpl(
    private val settingsSharedPreferences: SharedPreferences,
) : LicenseExpirationRepository {

    private val _bannerClosedFlow = MutableStateFlow(settingsSharedPreferences.getInt(KEY_BANNER_CLOSED_DAYS, -1))
    override val bannerClosedFlow: StateFlow<Int> = _bannerClosedFlow

    private val _ticketCreatedFlow = MutableStateFlow(settingsSharedPreferences.getBoolean(KEY_TICKET_CREATED, false))
    override val ticketCreatedFlow: StateFlow<Boolean> = _ticketCreatedFlow

    override fun checkLicenseExpiration(licenseDay: String, forceLicenseExpiration: Boolean) {
        // The forced (developer) expiration keeps the real licence's state untouched.
        if (forceLicenseExpiration) return
        if (settingsSharedPreferences.getString(KEY_LICENSE_DAY, null) == licenseDay) return
        settingsSharedPreferences.edit()
            .putString(KEY_LICENSE_DAY, licenseDay)
            .remove(KEY_BANNER_CLOSED_DAYS)
            .remove(KEY_TICKET_CREATED)
            .apply()
        _bannerClosedFlow.value = -1
        _ticketCreatedFlow.value = false
    }

    override fun onTicketCreated() {
        settingsSharedPreferences.edit().putBoolean(KEY_TICKET_CREATED, true).apply()
        _ticketCreatedFlow.value = true
    }

    private companion object {
        const val KEY_LICENSE_DAY = "KEY_LICENSE_EXPIRATION_LICENSE_DAY"
        const val KEY_BANNER_CLOSED_DAYS = "KEY_LICENSE_EXPIRATION_BANNER_CLOSED_DAYS"
        const val KEY_TICKET_CREATED = "KEY_LICENSE_EXPIRATION_TICKET_CREATED"
    }
}
