/*
 * Provides a fixed-length suspending pause that callers can await without blocking a thread.
 */
package com.telravia.mobile.presentation.main.communications.detail.email

import kotlinx.coroutines.delay

// Suspends for 400 ms.
internal suspend fun delayJob() {
    delay(400L)
}
