/*
 * Sends analytics to Amplitude. The client is built lazily on first use, and init records the
 * flavour as a user property. setUser attaches the account's traits to the user id, and log tracks
 * each event under its code's event name with its parameters.
 */
package com.telravia.mobile.data.logger

import android.content.Context
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.telravia.mobile.R
import com.telravia.mobile.domain.logger.AnalyticsLogger
import com.telravia.mobile.domain.repository.SettingsRepository
import com.telravia.mobile.model.flavour.Flavour
import com.telravia.mobile.model.logger.LoggerEvent
import com.telravia.mobile.model.logger.LoggerUser

/** Hands analytics events and the signed-in user (with the account's traits) to Amplitude. */
class AmplitudeLoggerImpl(
    private val context: Context,
    private val settingsRepository: SettingsRepository,
    private val flavour: Flavour,
) : AnalyticsLogger {

    /**
     * Built on the first call of any method, with the API key from resources and the application
     * context rather than the injected one.
     */
    private val amplitude: Amplitude by lazy {
        Amplitude(Configuration(context.getString(R.string.amplitude_api_key), context.applicationContext))
    }

    override fun init() {
        amplitude.identify(mapOf("flavour" to flavour.name))
    }

    /**
     * The id is set before identify so the traits land on this user; crm_version is null while the
     * settings repository holds no settings.
     */
    override fun setUser(loggerUser: LoggerUser) {
        amplitude.setUserId(loggerUser.id)
        amplitude.identify(
            mapOf(
                "domain" to loggerUser.domain,
                "account_url" to loggerUser.accountUrl,
                "demo_mode" to loggerUser.demoMode,
                "support_account" to loggerUser.isSupportAccount,
                "account_code" to loggerUser.code,
                "trial" to loggerUser.isTrial,
                "professional" to loggerUser.isProfessional,
                "creation_date" to loggerUser.creationDate,
                "country" to loggerUser.country,
                "groups" to loggerUser.groups,
                "mg_manager" to loggerUser.mgManager,
                "mg_admin" to loggerUser.mgAdmin,
                "frozen_account" to loggerUser.frozenAccount,
                "crm_version" to settingsRepository.settings?.version,
            )
        )
    }

    /**
     * reset clears the user id that setUser set.
     */
    override fun clearUser() {
        amplitude.reset()
    }

    /**
     * Parameters are passed as the event holds them; Amplitude needs no conversion, unlike the
     * Firebase logger.
     */
    override fun log(event: LoggerEvent) {
        amplitude.track(event.code.eventName, event.params)
    }
}
