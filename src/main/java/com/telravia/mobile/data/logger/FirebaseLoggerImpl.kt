/*
 * Sends analytics to Firebase. init turns collection on, and setUser attaches the id and three
 * user properties. log sends each event with its parameters converted by toBundle.
 */
package com.telravia.mobile.data.logger

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.telravia.mobile.domain.logger.AnalyticsLogger
import com.telravia.mobile.domain.repository.FirebaseRemoteConfigRepository
import com.telravia.mobile.domain.repository.SettingsRepository
import com.telravia.mobile.model.logger.LoggerEvent
import com.telravia.mobile.model.logger.LoggerUser

/** Hands analytics events and the signed-in user to Firebase Analytics. */
class FirebaseLoggerImpl(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val firebaseRemoteConfigRepository: FirebaseRemoteConfigRepository,
    private val settingsRepository: SettingsRepository,
) : AnalyticsLogger {

    override fun init() {
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
    }

    /**
     * Only domain, country and demo mode become user properties; demo mode goes as text because
     * user properties are strings.
     */
    override fun setUser(loggerUser: LoggerUser) {
        firebaseAnalytics.setUserId(loggerUser.id)
        firebaseAnalytics.setUserProperty("domain", loggerUser.domain)
        firebaseAnalytics.setUserProperty("country", loggerUser.country)
        firebaseAnalytics.setUserProperty("demo_mode", loggerUser.demoMode.toString())
    }

    /**
     * Only the id is cleared; the user properties set in setUser stay until overwritten.
     */
    override fun clearUser() {
        firebaseAnalytics.setUserId(null)
    }

    /**
     * toBundle keeps parameters typed where it can. Int and Long go as long, any other Number as
     * double, and anything else as its text; null parameters give an empty Bundle. Int and Long
     * are tested before Number because they are numbers too. So {count = 3, rate = 1.5, paid =
     * true} becomes count 3L, rate 1.5 and paid "true".
     */
    override fun log(event: LoggerEvent) {
        firebaseAnalytics.logEvent(event.code.eventName, event.params.toBundle())
    }
}

/** The event's parameters as Firebase takes them: texts, whole and real numbers, flags as texts. */
internal fun Map<String, Any>?.toBundle(): Bundle = Bundle().also { bundle ->
    this?.forEach { (name, value) ->
        when (value) {
            is Int -> bundle.putLong(name, value.toLong())
            is Long -> bundle.putLong(name, value)
            is Number -> bundle.putDouble(name, value.toDouble())
            else -> bundle.putString(name, value.toString())
        }
    }
}
