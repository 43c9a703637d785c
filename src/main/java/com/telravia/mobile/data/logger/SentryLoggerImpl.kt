package com.telravia.mobile.data.logger

import android.content.Context
import com.telravia.mobile.domain.logger.SentryLogger
import com.telravia.mobile.model.logger.LoggerUser
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.protocol.User

/**
 * Hands caught exceptions and logged errors to Sentry. Sentry sends nothing until it is
 * initialised with the project's DSN; until then every call here is a no-op.
 */
class SentryLoggerImpl(private val context: Context) : SentryLogger {

    override fun init() {
    }

    override fun setUser(loggerUser: LoggerUser) {
        Sentry.setUser(User().apply {
            id = loggerUser.id
            username = loggerUser.userName
        })
        loggerUser.domain?.let { Sentry.setTag("domain", it) }
    }

    override fun clearUser() {
        Sentry.setUser(null)
    }

    override fun log(message: String, tags: Map<*, *>, extras: Map<*, *>) {
        Sentry.withScope { scope ->
            tags.forEach { (key, value) -> scope.setTag(key.toString(), value.toString()) }
            extras.forEach { (key, value) -> scope.setExtra(key.toString(), value.toString()) }
            Sentry.captureMessage(message, SentryLevel.ERROR)
        }
    }

    override fun log(th: Throwable) {
        Sentry.captureException(th)
    }
}
