package com.telravia.mobile.presentation.main.orders

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.`CachedPagingDataKt$cachedIn$$inlined$map$1$2`
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import kotlinx.coroutines.flow.`FlowKt__TransformKt$withIndex$$inlined$unsafeFlow$1`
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
    `FlowKt__TransformKt$withIndex$$inlined$unsafeFlow$1`(loadFlow, 5)
        .collect(`CachedPagingDataKt$cachedIn$$inlined$map$1$2`(layout, 24, fragment))
}
