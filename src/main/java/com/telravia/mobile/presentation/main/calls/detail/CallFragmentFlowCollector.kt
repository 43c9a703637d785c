/*
 * Inner block run each time the lifecycle loop restarts, collecting the flow into a switching
 * collector.
 */
package com.telravia.mobile.presentation.main.calls.detail

import com.telravia.mobile.presentation.app.SwitchingFlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class CallFragmentFlowCollector<T>(private val flow: Flow<T>, private val fragment: CallFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A fresh collector is built on every restart, with selector 13 and the fragment.
        flow.collect(SwitchingFlowCollector(13, fragment))
    }
}
