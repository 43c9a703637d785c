package com.telravia.mobile.presentation.main.more.tickets

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.android.recyclerview.adapter.CompositeAdapter
import com.telravia.mobile.R
import com.telravia.mobile.presentation.app.item.EmptyItem
import com.telravia.mobile.presentation.app.item.LoadingItem
import com.telravia.mobile.presentation.app.item.RetryItem
import com.telravia.mobile.presentation.app.utils.toErrorMessage
import kotlinx.coroutines.flow.FlowCollector

// The small listeners and observers of the tickets screen (TicketsFragment): its two lists (all
// tickets and the search results) share them.

/** The filter menu item shows whether a filter is set (the filled icon). */
class FilterSetObserver(private val filterItem: MenuItem) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        filterItem.setIcon(if (value) R.drawable.ic_filter_checked else R.drawable.ic_filter)
    }
}

/** Typing in the search field goes to the model (which debounces it); submitting does nothing more. */
class SearchQueryListener(private val fragment: TicketsFragment) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean = false

    override fun onQueryTextChange(newText: String?): Boolean {
        fragment.model.onQueryTextChanged(newText)
        return true
    }
}

/** Shows [view] while the value is true. */
class VisibilityObserver(private val view: View) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        view.isVisible = value
    }
}

/** Shows both views of the search results (the list and its pull-to-refresh) while the value is true. */
class SearchedVisibilityObserver(private val list: View, private val refreshLayout: View) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        list.isVisible = value
        refreshLayout.isVisible = value
    }
}

/**
 * Drives a paged list's indicators: the swipe spinner stops when a refresh ends; the header shows
 * the empty state, a refresh error or the first load, the footer the next page's load or error.
 */
class IndicatorsLoadStateListener(
    private val refreshLayout: SwipeRefreshLayout,
    private val headerAdapter: CompositeAdapter,
    private val adapter: PagingDataAdapter<*, *>,
    private val footerAdapter: CompositeAdapter,
) : (CombinedLoadStates) -> Unit {

    override fun invoke(states: CombinedLoadStates) {
        if (states.refresh !is LoadState.Loading) refreshLayout.isRefreshing = false
        val refresh = states.refresh
        headerAdapter.submitList(
            listOfNotNull(
                when {
                    refresh is LoadState.NotLoading && states.append.endOfPaginationReached && adapter.itemCount == 0 -> EmptyItem
                    refresh is LoadState.Error -> RetryItem(
                        errorMessage = refresh.error.toErrorMessage(),
                        isErrorFullScreen = adapter.itemCount == 0,
                        onRetryClick = { adapter.retry() },
                    )
                    refresh is LoadState.Loading && adapter.itemCount == 0 && !refreshLayout.isRefreshing -> LoadingItem
                    else -> null
                }
            )
        )
        val append = states.append
        footerAdapter.submitList(
            listOfNotNull(
                when (append) {
                    is LoadState.Loading -> LoadingItem
                    is LoadState.Error -> RetryItem(
                        errorMessage = append.error.toErrorMessage(),
                        isErrorFullScreen = false,
                        onRetryClick = { adapter.retry() },
                    )
                    else -> null
                }
            )
        )
    }
}

/** True while the list's refresh is in [state] (the load states to skip at the start). */
class LoadStateCondition(private val state: LoadState) : suspend (CombinedLoadStates) -> Boolean {
    override suspend fun invoke(states: CombinedLoadStates): Boolean = states.refresh == state
}

/** The key that tells one load of the tickets list from the next: the refresh state of its source. */
object TicketsFilterSetSelector : (CombinedLoadStates) -> Any {
    override fun invoke(states: CombinedLoadStates): Any = states.source.refresh
}

/** As [TicketsFilterSetSelector], for the search results: the refresh state they show. */
object FilterSetSelector : (CombinedLoadStates) -> Any {
    override fun invoke(states: CombinedLoadStates): Any = states.refresh
}

/** After the first load, each new load of the list scrolls it back to its top. */
class ScrollToTopCollector(private val list: RecyclerView) : FlowCollector<IndexedValue<CombinedLoadStates>> {
    override suspend fun emit(value: IndexedValue<CombinedLoadStates>) {
        if (value.index > 0) list.scrollToPosition(0)
    }
}

/** The model asks for a reload (a ticket was created): the list loads again. */
class RefreshObserver(private val adapter: PagingDataAdapter<*, *>) : Observer<Event<Unit>> {
    override fun onChanged(value: Event<Unit>) {
        if (value.getContentIfNotHandled() != null) adapter.refresh()
    }
}

/** Pull to refresh loads the list again. */
class RefreshListener(private val adapter: PagingDataAdapter<*, *>) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        adapter.refresh()
    }
}

/** A ticket changed on its screen (a reply, a rating): the list loads again to show its new state. */
class UpdateTicketObserver(private val adapter: PagingDataAdapter<*, *>) : Observer<Event<UiTicket>> {
    override fun onChanged(value: Event<UiTicket>) {
        if (value.getContentIfNotHandled() != null) adapter.refresh()
    }
}
