/*
 * Suspend block that, once launched, collects the given flow into the fragment while the owner is
 * at least STARTED.
 */
package com.telravia.mobile.presentation.main.calls.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class CallFragmentCollectStarted<T>(private val owner: LifecycleOwner, private val flow: Flow<T>, private val fragment: CallFragment) : suspend (CoroutineScope) -> Unit  {
    override suspend fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle starts collection on each entry to STARTED and cancels it when the
        // owner drops below STARTED.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED, CallFragmentFlowCollector(flow, fragment))
    }

}
