package com.telravia.mobile.presentation.main.customernotes

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telravia.core.android.recyclerview.adapter.CompositeAdapter
import com.telravia.mobile.presentation.app.item.EmptyItem
import com.telravia.mobile.presentation.app.item.LoadingItem
import com.telravia.mobile.presentation.app.item.RetryItem
import com.telravia.mobile.presentation.app.utils.toErrorMessage

/**
 * A load-state listener for a paged list between two indicator adapters: the swipe spinner shows
 * while a refresh loads; the header shows the empty state after a refresh that found nothing, a
 * refresh error (full screen when there are no rows) or the prepend state; the footer shows the
 * append state. Retry re-runs the failed load of [contentAdapter].
 */
fun refreshIndicatorListener(
    swipeToRefresh: SwipeRefreshLayout,
    headerAdapter: CompositeAdapter,
    contentAdapter: PagingDataAdapter<*, *>,
    footerAdapter: CompositeAdapter,
): (CombinedLoadStates) -> Unit = { loadStates ->
    val refresh = loadStates.refresh
    swipeToRefresh.isRefreshing = refresh is LoadState.Loading && contentAdapter.itemCount > 0
    headerAdapter.submitList(
        listOfNotNull(
            when {
                refresh is LoadState.NotLoading && loadStates.append.endOfPaginationReached &&
                    contentAdapter.itemCount == 0 -> EmptyItem

                refresh is LoadState.Error -> RetryItem(
                    errorMessage = refresh.error.toErrorMessage(),
                    isErrorFullScreen = contentAdapter.itemCount == 0,
                    onRetryClick = { contentAdapter.retry() }
                )

                refresh is LoadState.Loading && contentAdapter.itemCount == 0 -> LoadingItem
                loadStates.prepend is LoadState.Loading -> LoadingItem
                else -> null
            }
        )
    )
    footerAdapter.submitList(
        listOfNotNull(
            when (val append = loadStates.append) {
                is LoadState.Loading -> if (refresh is LoadState.Loading) null else LoadingItem
                is LoadState.Error -> RetryItem(
                    errorMessage = append.error.toErrorMessage(),
                    isErrorFullScreen = false,
                    onRetryClick = { contentAdapter.retry() }
                )
                else -> null
            }
        )
    )
}
