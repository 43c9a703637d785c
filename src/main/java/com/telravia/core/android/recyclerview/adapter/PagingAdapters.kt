package com.telravia.core.android.recyclerview.adapter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Hands each page set of this flow to [adapter] while [owner] lives; a newer page set drops the
 * submission of the older one still running.
 */
fun <T : Any> Flow<PagingData<T>>.collectLatest(owner: LifecycleOwner, adapter: PagingDataAdapter<Any, *>) {
    owner.lifecycleScope.launch {
        @Suppress("UNCHECKED_CAST")
        collectLatest { adapter.submitData(it as PagingData<Any>) }
    }
}

/** Runs [block] each time a refresh of this adapter has finished loading, while [owner] lives. */
fun PagingDataAdapter<*, *>.doAfterRefresh(owner: LifecycleOwner, block: () -> Unit) {
    owner.lifecycleScope.launch {
        var isRefreshing = false
        loadStateFlow.collect { states ->
            when (states.refresh) {
                is LoadState.Loading -> isRefreshing = true
                is LoadState.NotLoading -> if (isRefreshing) {
                    isRefreshing = false
                    block()
                }
                is LoadState.Error -> isRefreshing = false
            }
        }
    }
}

/** Brings [recyclerView] back to its first row after each finished refresh of this adapter. */
fun PagingDataAdapter<*, *>.doAfterRefresh(owner: LifecycleOwner, recyclerView: RecyclerView) =
    doAfterRefresh(owner) { recyclerView.scrollToPosition(0) }
