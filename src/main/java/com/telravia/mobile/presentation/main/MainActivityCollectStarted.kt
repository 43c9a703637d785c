/*
 * Collects flow into a SwitchingFlowCollector built with 9 and this activity, only while owner is
 * at least STARTED. Collection restarts on each new start, and the call suspends until owner is
 * destroyed.
 */
package com.telravia.mobile.presentation.main

import androidx.lifecycle.LifecycleOwner
import com.telravia.mobile.presentation.app.SwitchingFlowCollector
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun MainActivity.collectStarted(owner: LifecycleOwner, flow: Flow<*>) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect(SwitchingFlowCollector(9, this@collectStarted))
    }
}
