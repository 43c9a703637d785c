/*
 * Sends analytics to AppMetrica. init activates the SDK with the key from resources, and setUser
 * and clearUser set or drop the profile id. log adds the account's domain to every event.
 */
package com.telravia.mobile.data.logger

import android.content.Context
import com.telravia.mobile.R
import com.telravia.mobile.domain.logger.MetricaLogger
import com.telravia.mobile.domain.repository.SettingsRepository
import com.telravia.mobile.model.logger.LoggerEvent
import com.telravia.mobile.model.logger.LoggerUser
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

/** Hands analytics events and the signed-in user to AppMetrica, with the account's domain. */
class MetricaLoggerImpl(
    private val context: Context,
    private val settingsRepository: SettingsRepository,
) : MetricaLogger {

    /**
     * Takes the application context, whatever context was injected.
     */
    override fun init() {
        YandexMetrica.activate(
            context.applicationContext,
            YandexMetricaConfig.newConfigBuilder(context.getString(R.string.metrica_api_key)).build(),
        )
    }

    override fun setUser(loggerUser: LoggerUser) {
        YandexMetrica.setUserProfileID(loggerUser.id)
    }

    override fun clearUser() {
        YandexMetrica.setUserProfileID(null)
    }

    override fun log(event: LoggerEvent) {
        // The domain is added last, so it replaces any domain parameter of the event; it is null
        // while the settings repository holds no settings.
        val attributes = event.params.orEmpty() + ("domain" to settingsRepository.settings?.domain)
        YandexMetrica.reportEvent(event.code.eventName, attributes)
    }
}
