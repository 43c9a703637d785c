/*
 * Reports to Crashlytics. Caught exceptions go as they are. Message errors first turn their tags
 * and extras into custom keys and then go as a LoggedError, so both appear as non-fatal reports.
 */
package com.telravia.mobile.data.logger

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telravia.mobile.domain.logger.ExceptionLogger
import com.telravia.mobile.model.logger.LoggerUser

/** Hands caught exceptions and logged errors to Firebase Crashlytics. */
class CrashlyticsLoggerImpl(private val crashlytics: FirebaseCrashlytics) : ExceptionLogger {

    override fun init() {
        crashlytics.setCrashlyticsCollectionEnabled(true)
    }

    override fun setUser(loggerUser: LoggerUser) {
        crashlytics.setUserId(loggerUser.id)
        // Custom key values must be non-null, so a missing domain is written as an empty value.
        crashlytics.setCustomKey("domain", loggerUser.domain.orEmpty())
    }

    override fun clearUser() {
        crashlytics.setUserId("")
    }

    /**
     * Extras are added after tags, so on a shared key the extra's value wins. Keys are not cleared
     * here, so they stay set for later reports too.
     */
    override fun log(message: String, tags: Map<*, *>, extras: Map<*, *>) {
        (tags + extras).forEach { (key, value) -> crashlytics.setCustomKey(key.toString(), value.toString()) }
        crashlytics.recordException(LoggedError(message))
    }

    override fun log(th: Throwable) {
        crashlytics.recordException(th)
    }
}

/** An error reported by message rather than by a caught exception. */
class LoggedError(message: String) : Exception(message)
