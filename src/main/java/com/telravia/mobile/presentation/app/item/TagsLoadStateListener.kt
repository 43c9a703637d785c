package com.telravia.mobile.presentation.app.item

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telravia.core.android.recyclerview.adapter.CompositeAdapter

/**
 * Shows a paged list's load states around it: the swipe spinner while a refresh of a list that
 * has rows runs, and the header's and footer's indicator items (empty, error with retry, progress)
 * as IndicatorItems picks them for [adapter].
 */
class TagsLoadStateListener(
    private val swipeRefreshLayout: SwipeRefreshLayout,
    private val headerAdapter: CompositeAdapter,
    private val adapter: PagingDataAdapter<*, *>,
    private val footerAdapter: CompositeAdapter,
) : (CombinedLoadStates) -> Unit {

    override fun invoke(states: CombinedLoadStates) {
        swipeRefreshLayout.isRefreshing = states.refresh is LoadState.Loading && adapter.itemCount > 0
        headerAdapter.submitList(states.toHeaderIndicatorItemsFor(adapter))
        footerAdapter.submitList(states.toFooterIndicatorItemsFor(adapter))
    }
}
