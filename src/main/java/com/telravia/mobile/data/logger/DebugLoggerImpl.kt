/*
 * Writes everything to logcat under the Telravia tag: events and user changes at debug level, and
 * errors at error level.
 */
package com.telravia.mobile.data.logger

import android.util.Log
import com.telravia.mobile.domain.logger.DebugLogger
import com.telravia.mobile.model.logger.LoggerEvent
import com.telravia.mobile.model.logger.LoggerUser

/** Writes events, errors and trace lines to the device log. */
class DebugLoggerImpl : DebugLogger {

    /**
     * Logcat needs no set-up, so this does nothing.
     */
    override fun init() {
    }

    override fun setUser(loggerUser: LoggerUser) {
        Log.d(TAG, "user: $loggerUser")
    }

    override fun clearUser() {
        Log.d(TAG, "user cleared")
    }

    override fun log(event: LoggerEvent) {
        // Null parameters print as {} instead of null.
        Log.d(TAG, "${event.code.eventName}: ${event.message} ${event.params.orEmpty()}")
    }

    override fun log(message: String, tags: Map<*, *>, extras: Map<*, *>) {
        Log.e(TAG, "$message tags=$tags extras=$extras")
    }

    override fun log(th: Throwable) {
        Log.e(TAG, th.message, th)
    }

    /**
     * Uses the caller's tag, not TAG, so trace lines can be filtered by their own tag.
     */
    override fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    private companion object {
        const val TAG = "Telravia"
    }
}
