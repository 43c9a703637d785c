package com.telravia.mobile.presentation.main.orders

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.dropWhile

/**
 * Ignores NotLoading states until a refresh has started. After that, the collector only receives a
 * state when the refresh state actually changes.
 */
suspend fun doAfterRefresh(adapter: PagingDataAdapter<*, *>, layout: ConstraintLayout, fragment: OrdersFragment) {
    // Observes the adapter's refresh state and hands each change to the collector
    val loadFlow = adapter.loadStateFlow
        .dropWhile { it.refresh is LoadState.NotLoading }
        .distinctUntilChangedBy { it.refresh }
    // Each finished refresh brings the list back to its first row and lays the app bar out again.
    loadFlow.collect { if (it.refresh is LoadState.NotLoading) { fragment.rvList.scrollToPosition(0); layout.requestLayout() } }
}
