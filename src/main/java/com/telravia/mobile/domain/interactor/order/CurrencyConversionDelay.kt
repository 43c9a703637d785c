/*
 * Suspends the caller for 400 milliseconds and does not use the given coroutine scope.
 */
package com.telravia.mobile.domain.interactor.order

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class CurrencyConversionDelay : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(400L)
    }
}
