/*
 * Holds two flags of the auto-payment error banner, closed and ticket created, each mirrored
 * between a preference and a state flow. Every setter writes the preference and then the flow, and
 * clearBannerState resets both flags to false.
 */
package com.telravia.mobile.data.repository

import android.content.SharedPreferences
import com.telravia.mobile.domain.repository.AutoPaymentErrorRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The failed auto-payment banner's state, kept in the settings preferences until the error is
 * gone (clearBannerState).
 */
class AutoPaymentErrorRepositoryImpl(
    private val settingsSharedPreferences: SharedPreferences,
) : AutoPaymentErrorRepository {

    /**
     * Both flows start from the stored flags, which are false when never stored.
     */
    private val _bannerClosedFlow = MutableStateFlow(settingsSharedPreferences.getBoolean(KEY_BANNER_CLOSED, false))
    override val bannerClosedFlow: StateFlow<Boolean> = _bannerClosedFlow

    private val _ticketCreatedFlow = MutableStateFlow(settingsSharedPreferences.getBoolean(KEY_TICKET_CREATED, false))
    override val ticketCreatedFlow: StateFlow<Boolean> = _ticketCreatedFlow

    /**
     * apply writes to disk asynchronously, but the flow is updated at once.
     */
    override fun saveTicketCreatedState(created: Boolean) {
        settingsSharedPreferences.edit().putBoolean(KEY_TICKET_CREATED, created).apply()
        _ticketCreatedFlow.value = created
    }

    override fun saveBannerClosedState(closed: Boolean) {
        settingsSharedPreferences.edit().putBoolean(KEY_BANNER_CLOSED, closed).apply()
        _bannerClosedFlow.value = closed
    }

    /**
     * Removing the keys, rather than writing false, makes later reads fall back to the same
     * default false the flows get here.
     */
    override fun clearBannerState() {
        settingsSharedPreferences.edit().remove(KEY_BANNER_CLOSED).remove(KEY_TICKET_CREATED).apply()
        _bannerClosedFlow.value = false
        _ticketCreatedFlow.value = false
    }

    private companion object {
        const val KEY_BANNER_CLOSED = "KEY_AUTO_PAYMENT_ERROR_BANNER_CLOSED"
        const val KEY_TICKET_CREATED = "KEY_AUTO_PAYMENT_ERROR_TICKET_CREATED"
    }
}
