package com.telravia.mobile.presentation.main

import androidx.lifecycle.LifecycleOwner
import com.telravia.mobile.presentation.app.ChannelFlowCollector
import androidx.paging.RemoteMediator
import kotlinx.coroutines.flow.Flow

internal suspend fun MainActivity.collectStarted(owner: LifecycleOwner, flow: Flow<*>) {
    RemoteMediator.repeatOnLifecycle(owner) {
        // collect suspends until the flow completes or the coroutine is cancelled.
        flow.collect(ChannelFlowCollector(9, this@collectStarted))
    }
}
