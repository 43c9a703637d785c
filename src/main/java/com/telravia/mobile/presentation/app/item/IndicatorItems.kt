@file:JvmName("IndicatorItems")

package com.telravia.mobile.presentation.app.item

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import com.telravia.mobile.presentation.app.utils.toErrorMessage

/**
 * The item a list's header indicator adapter shows for these load states (at most one, as
 * PagingListFragment picks its own): empty once the first load found nothing, the refresh error
 * (full screen while no rows are shown), or the prepend load's progress or error.
 */
fun CombinedLoadStates.toHeaderIndicatorItemsFor(adapter: PagingDataAdapter<*, *>): List<Any> {
    val refreshState = refresh
    val prependState = prepend
    return listOfNotNull(
        when {
            refreshState is LoadState.NotLoading && append.endOfPaginationReached && adapter.itemCount == 0 -> EmptyItem
            refreshState is LoadState.Error -> RetryItem(
                errorMessage = refreshState.error.toErrorMessage(),
                isErrorFullScreen = adapter.itemCount == 0,
                onRetryClick = { adapter.retry() },
            )
            prependState is LoadState.Loading -> LoadingItem
            prependState is LoadState.Error -> RetryItem(
                errorMessage = prependState.error.toErrorMessage(),
                isErrorFullScreen = false,
                onRetryClick = { adapter.retry() },
            )
            else -> null
        }
    )
}

/** The footer's item: the next page's progress or its error with a retry. */
fun CombinedLoadStates.toFooterIndicatorItemsFor(adapter: PagingDataAdapter<*, *>): List<Any> {
    val appendState = append
    return listOfNotNull(
        when (appendState) {
            is LoadState.Loading -> LoadingItem
            is LoadState.Error -> RetryItem(
                errorMessage = appendState.error.toErrorMessage(),
                isErrorFullScreen = false,
                onRetryClick = { adapter.retry() },
            )
            else -> null
        }
    )
}
