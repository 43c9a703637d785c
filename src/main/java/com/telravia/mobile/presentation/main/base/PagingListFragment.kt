/*
 * Shows a paged list with loading, retry and empty rows around it, and pull-to-refresh.
 * onViewCreated wraps the subclass's paging adapter between a header adapter and a footer adapter
 * in one ConcatAdapter, then feeds it the view model's listResults. Load states make a loop:
 * loadStateListener passes each adapter state to the view model, and the observer of
 * listLoadStates turns it into the full-screen progress and the header and footer rows.
 * manualRefresh is set by the swipe listener and read by that observer. A separate collector
 * scrolls to the top each time a refresh finishes.
 */
package com.telravia.mobile.presentation.main.base

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.telravia.core.android.recyclerview.adapter.CompositeAdapter
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.mobile.model.Filter
import com.telravia.mobile.presentation.app.utils.toErrorMessage
import com.telravia.mobile.presentation.analytics.ui.BaseFragment
import com.telravia.mobile.presentation.app.item.EmptyFilterItem
import com.telravia.mobile.presentation.app.item.EmptyItem
import com.telravia.mobile.presentation.app.item.LoadingItem
import com.telravia.mobile.presentation.app.item.RetryItem
import com.telravia.mobile.presentation.app.viewbinder.EmptyFilterItemViewBinder
import com.telravia.mobile.presentation.app.viewbinder.EmptyItemViewBinder
import com.telravia.mobile.presentation.app.viewbinder.LoadingItemViewBinder
import com.telravia.mobile.presentation.app.viewbinder.RetryItemViewBinder

import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Subclasses must have rvList, pbList and listAdapter ready by the time onViewCreated runs,
 * because they are all read there.
 */
abstract class PagingListFragment<PagingDataType : Any> : BaseFragment() {

    /**
     * The observer passes true only while a refresh is loading, the list is empty or its filter or
     * sorting changed, and the refresh did not come from a swipe.
     */
    interface ProgressIndicator {
        fun showFullScreenProgress(show: Boolean)
    }

    abstract val rvList: RecyclerView
    abstract val pbList: ProgressIndicator

    /**
     * Left null, there is no pull-to-refresh: the swipe listener and the spinner reset are skipped
     * through safe calls.
     */
    open val srlList: SwipeRefreshLayout? = null
    /** The screen's model as a list model: every list screen's [model] is a PagingListFragmentVM. */
    val model_2: PagingListFragmentVM get() = model as PagingListFragmentVM
    abstract val listAdapter: PagingDataAdapter<*, *>

    /**
     * A swipe sets this to true, and while it stays true a loading refresh shows no full-screen
     * progress, only the swipe spinner. Here it is reset to false only when the view is created.
     */
    var manualRefresh = false

    open val listConcatAdapterConfig: ConcatAdapter.Config = ConcatAdapter.Config.DEFAULT

    open val listLoadingViewBinder: ViewBindingViewBinder<*, *> = LoadingItemViewBinder
    open val listEmptyViewBinder: ViewBindingViewBinder<*, *> = EmptyItemViewBinder
    open val listEmptyFilterViewBinder: ViewBindingViewBinder<*, *> = EmptyFilterItemViewBinder

    /**
     * The list is found again by the id saved in onViewCreated. If there is no view or no match,
     * nothing is detached.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Detach the adapters from the list of the destroyed view
        view?.findViewById<RecyclerView>(rvListViewId)?.adapter = null
    }

    var rvListViewId = View.NO_ID

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rvListViewId = rvList.id
        // The cast lets submitData take the untyped PagingData that listResults emits.
        @Suppress("UNCHECKED_CAST") val listAdapter = listAdapter as PagingDataAdapter<Any, *>
        // Receives the zero- or one-item list from getHeaderIndicatorItems.
        val headerAdapter = CompositeAdapter(
            LoadingItem::class.java to listLoadingViewBinder,
            RetryItem::class.java to RetryItemViewBinder,
            EmptyItem::class.java to listEmptyViewBinder,
            EmptyFilterItem::class.java to listEmptyFilterViewBinder
        )
        val footerAdapter =
            CompositeAdapter(LoadingItem::class.java to listLoadingViewBinder, RetryItem::class.java to RetryItemViewBinder)
        // Rows appear in this order: header indicator, paged rows, footer indicator.
        rvList.adapter = ConcatAdapter(
            listConcatAdapterConfig,
            headerAdapter,
            listAdapter,
            footerAdapter
        )

        manualRefresh = false
        srlList?.setOnRefreshListener {
            manualRefresh = true
            listAdapter.refresh()
        }

        val listResults = model_2.listResults
        viewLifecycleOwner.lifecycleScope.launch {
            // Each submitData runs to its end: listResults is cached, so newer PagingData closes the one shown first.
            listResults.collect { @Suppress("UNCHECKED_CAST") listAdapter.submitData(it as PagingData<Any>) }
        }

        // Removing before adding keeps one registration if the adapter outlives a destroyed view
        // and is set up again.
        listAdapter.removeLoadStateListener(loadStateListener)
        listAdapter.addLoadStateListener(loadStateListener)

        // Nothing in this observer runs unless isDelayEnabled is true. Without it, neither the
        // progress nor the header and footer rows change here.
        model_2.listLoadStates.observe(viewLifecycleOwner, Observer { loadStates ->
            if (model_2.isDelayEnabled) {
                if (loadStates.refresh is LoadState.Loading) {
                    // Example: a refresh loading over 20 cached rows with the same filter and
                    // sorting hides the progress and leaves the rows in view. The same refresh
                    // over 0 rows shows it, unless it came from a swipe.
                    if (listAdapter.itemCount == 0 || model_2.hasFilterChanged || model_2.hasSortingChanged) {
                        pbList.showFullScreenProgress(!manualRefresh)
                    } else {
                        pbList.showFullScreenProgress(false)
                    }
                } else {
                    pbList.showFullScreenProgress(false)
                }

                // Header shows the empty, retry or loading state, footer shows the append state
                headerAdapter.submitList(loadStates.getHeaderIndicatorItems(listAdapter))
                footerAdapter.submitList(loadStates.getFooterIndicatorItems(listAdapter))
            }
        })

        viewLifecycleOwner.lifecycleScope.launch {
            // Rows shown under load states equal to the last ones (a new filter's first page after the cached rows) bring
            // no new load state, so the header is worked out again for the rows now shown.
            listAdapter.onPagesUpdatedFlow.collect {
                model_2.listLoadStates.value?.let { if (model_2.isDelayEnabled) headerAdapter.submitList(it.getHeaderIndicatorItems(listAdapter)) }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Example: refresh states Loading, Loading, NotLoading, NotLoading lead to one scroll.
            // So does each later Loading-to-NotLoading pair.
            listAdapter.loadStateFlow
                // Skip the states before the first refresh starts loading.
                .dropWhile { it.refresh !is LoadState.Loading }
                // Only emit when REFRESH LoadState changes.
                .distinctUntilChangedBy { it.refresh }
                // Only react to cases where REFRESH completes i.e., NotLoading.
                .filter { it.refresh is LoadState.NotLoading }
                .collect {
                    rvList.scrollToPosition(0)
                }
        }
    }

    private fun CombinedLoadStates.getHeaderIndicatorItems(
        pagingDataAdapter: PagingDataAdapter<*, *>,
    ): List<Any> {
        // The header tracks prepend loading; the footer tracks append. The empty check uses the
        // direction a stack-from-end list loads in, and append for any other list.
        val isStackFromEnd = (rvList.layoutManager as? LinearLayoutManager)?.stackFromEnd == true
        val prependState = prepend
        val endState = if (isStackFromEnd) prepend else append

        return listOfNotNull(
            when {
                // The cases are checked in order: empty, then refresh error, then prepend state.
                // Example: refresh NotLoading, end of pagination reached and 0 rows gives an empty
                // item, even if prepend is in error.
                refresh is LoadState.NotLoading && endState.endOfPaginationReached &&
                    pagingDataAdapter.itemCount == 0 -> {
                    // The list is empty after fetching the first page of data, so show the empty state
                    val filter = model_2.currentFilter?.value
                    // No filter, or a Filter with nothing set, gives the plain empty item. Any
                    // other value, including a non-Filter one, gives the filter-specific empty
                    // item.
                    if (filter == null || filter is Filter && !filter.isFilterSet()) {
                        EmptyItem
                    } else {
                        EmptyFilterItem
                    }
                }

                // With no rows, the error fills the screen. Over existing rows, it shows as a
                // header row instead.
                refresh is LoadState.Error -> RetryItem(errorMessage = (refresh as LoadState.Error).error.toErrorMessage(),
                    isErrorFullScreen = pagingDataAdapter.itemCount == 0,
                    onRetryClick = { pagingDataAdapter.retry() })

                prependState is LoadState.Loading -> LoadingItem
                prependState is LoadState.Error -> RetryItem(errorMessage = prependState.error.toErrorMessage(),
                    isErrorFullScreen = false,
                    onRetryClick = { pagingDataAdapter.retry() })

                else -> null
            }
        )
    }

    /**
     * Shows only the append state: a loading row, a retry row, or nothing when append is
     * NotLoading.
     */
    private fun CombinedLoadStates.getFooterIndicatorItems(
        pagingDataAdapter: PagingDataAdapter<*, *>,
    ): List<Any> {
        return listOfNotNull(
            when (append) {
                is LoadState.Loading -> LoadingItem
                is LoadState.Error -> RetryItem(errorMessage = (append as LoadState.Error).error.toErrorMessage(),
                    isErrorFullScreen = false,
                    onRetryClick = { pagingDataAdapter.retry() })
                else -> null
            }
        )
    }

    /**
     * Forwards every combined state to the view model. Once refresh is no longer loading, it also
     * stops the swipe spinner, whether the refresh succeeded or failed.
     */
    val loadStateListener: (CombinedLoadStates) -> Unit = { loadStates ->
        model_2.onListLoadStateChanged(loadStates)
        if (loadStates.refresh !is LoadState.Loading) {
            srlList?.isRefreshing = false
        }
    }
}
