package com.telravia.mobile.presentation.main.calls.detail

import androidx.lifecycle.LifecycleOwner
import androidx.paging.RemoteMediator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Each invocation builds one CallFragmentFlowCollector over the same flow and fragment, tied to
 * this owner.
 */
class CallFragmentCollectStarted<T>(private val owner: LifecycleOwner, private val flow: Flow<T>, private val fragment: CallFragment) : suspend CoroutineScope.() -> Unit  {
    override suspend fun invoke(p1: CoroutineScope) {
        RemoteMediator.repeatOnLifecycle(owner, CallFragmentFlowCollector(flow, fragment))
    }

}
