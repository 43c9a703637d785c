/*
 * Adds a collapsible search mode to a paged list. While the search action view is expanded, the
 * normal list is hidden and a second RecyclerView shows search results. Typed text goes to the
 * model, and the model's search paging data is collected into searchAdapter. The adapter's load
 * states are reported back to the model, and the states the model then emits are drawn as a
 * progress bar and one status row ahead of the results. The menu is only enabled in onViewCreated,
 * after the search list and its adapters are set up, and onPrepareOptionsMenu assigns
 * searchMenuItem, which the expand handler compares against.
 */
package com.telravia.mobile.presentation.main.base

import com.telravia.mobile.presentation.app.utils.toErrorMessage
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.view.forEach
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telravia.core.android.recyclerview.adapter.CompositeAdapter
import com.telravia.mobile.R
import com.telravia.mobile.presentation.app.item.EmptySearchItem
import com.telravia.mobile.presentation.app.item.LoadingItem
import com.telravia.mobile.presentation.app.item.RetryItem
import com.telravia.mobile.presentation.app.item.StartSearchItem
import com.telravia.mobile.presentation.app.view.ProgressIndicatorsView
import com.telravia.mobile.presentation.app.viewbinder.BaseStartSearchViewBinder
import com.telravia.mobile.presentation.app.viewbinder.EmptySearchViewBinder
import com.telravia.mobile.presentation.app.viewbinder.LoadingItemViewBinder
import com.telravia.mobile.presentation.app.viewbinder.RetryItemViewBinder
import com.telravia.mobile.presentation.app.viewbinder.StartSearchViewBinder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class SearchableListFragment<PagingDataType : Any> : PagingListFragment<PagingDataType>() {

    abstract override val model: SearchableListFragmentVM

    /**
     * Records only the items that expand actually hid, so collapse does not reveal items a
     * subclass had already made invisible.
     */
    private val hiddenMenuList = mutableListOf<MenuItem>()
    private val searchMenuItemId = R.id.mi_search_search
    lateinit var searchMenuItem: MenuItem
    open val startSearchViewBinder: BaseStartSearchViewBinder = StartSearchViewBinder
    /**
     * Kept so onDestroyView can find the search list through the fragment view rather than through
     * the abstract property.
     */
    private var rvSearchViewId = View.NO_ID
    abstract val searchAdapter: PagingDataAdapter<Any, *>
    abstract val rvSearch: RecyclerView
    abstract val pbSearch: ProgressIndicatorsView

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears the menu, yet onPrepareOptionsMenu expects an item with searchMenuItemId to be
        // present when it runs.
        menu.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the ConcatAdapter stops the RecyclerView from keeping the adapters once the
        // view is destroyed.
        view?.findViewById<RecyclerView>(rvSearchViewId)?.adapter = null
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        searchMenuItem = menu.findItem(searchMenuItemId)
        searchMenuItem.setOnActionExpandListener(
            object : MenuItem.OnActionExpandListener {
                override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                    onSearchExpanded(menu)
                    return true
                }

                override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                    onSearchCollapsed(menu)
                    return true
                }
            },
        )
        // The typed query goes to the model, which searches it once typing pauses.
        (searchMenuItem.actionView as? SearchView)?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to SearchView's default handling, because results
            // already follow each text change.
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                model.onQueryTextChanged(newText.orEmpty())
                return true
            }
        })

        // After recreation, search mode is restored only if a non-blank query survived.
        // expandActionView also fires the expand listener, which hides the other menu items.
        if (model.isSearchViewExpanded && model.searchQuery.value.isNullOrBlank().not()) {
            rvList.isVisible = false
            rvSearch.isVisible = true
            searchMenuItem.expandActionView()
        }
    }

    /**
     * Hides menu items on expanding search
     */
    open fun onSearchExpanded(menu: Menu) {
        menu.forEach {
            // The search item itself is skipped so it stays visible while expanded.
            if (it == searchMenuItem) return@forEach
            if (it.isVisible) {
                it.isVisible = false
                hiddenMenuList += it
            }
        }

        rvList.isVisible = false
        rvSearch.isVisible = true
    }

    open fun onSearchCollapsed(menu: Menu) {
        hiddenMenuList.forEach {
            it.isVisible = true
        }
        hiddenMenuList.clear()
        rvList.isVisible = true
        rvSearch.isVisible = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        rvSearchViewId = rvSearch.id

        // A single local reference makes the collector, the load state listener and the observers
        // all use the same adapter instance.
        val searchAdapterTemp = searchAdapter

        // Holds at most one status row, which the ConcatAdapter shows before the result rows.
        val searchStateAdapter = CompositeAdapter(
            LoadingItem::class.java to LoadingItemViewBinder,
            RetryItem::class.java to RetryItemViewBinder,
            StartSearchItem::class.java to startSearchViewBinder,
            EmptySearchItem::class.java to EmptySearchViewBinder.INSTANCE,
        )

        rvSearch.adapter = ConcatAdapter(
            searchStateAdapter,
            searchAdapterTemp,
        )

        // collectLatest drops a pending submit when newer paging data arrives, and the scope ends
        // with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            model.searchResults.collectLatest {
                searchAdapterTemp.submitData(it)
            }
        }

        // Load states make a round trip through the model, and the searchLoadStates observer below
        // does the drawing.
        searchAdapterTemp.addLoadStateListener {
            model.onSearchLoadStateChanged(it)
        }

        model.searchLoadStates.observe(
            viewLifecycleOwner,
            Observer {
                // The progress bar covers only refresh; append loading is shown as the LoadingItem
                // row instead.
                if (it.refresh is LoadState.Loading) {
                    pbSearch.showSearchProgress(true)
                } else {
                    pbSearch.showSearchProgress(false)
                }
                searchStateAdapter.submitList(
                    listOfNotNull(getSearchIndicatorItem(it, searchAdapterTemp)),
                )
            },
        )

        model.searchQuery.observe(
            viewLifecycleOwner,
            Observer {
                // A null query means no search has started, so the start prompt replaces any
                // status row.
                if (it == null) {
                    searchStateAdapter.submitList(listOf(StartSearchItem))
                }
            },
        )
    }

    /**
     * Picks the single state item shown above the search results, or null when none is needed
     */
    private fun getSearchIndicatorItem(
        loadStates: CombinedLoadStates,
        adapter: PagingDataAdapter<*, *>,
    ): Any? {
        val refresh = loadStates.refresh
        val append = loadStates.append
        // Order matters: refresh errors win over append states. Example: refresh NotLoading, end
        // reached, 0 items and query "abc" gives EmptySearchItem, while a null query gives
        // StartSearchItem. A refresh error with 3 items gives a RetryItem whose flag is false,
        // because items are already shown.
        return when {
            refresh is LoadState.NotLoading && append.endOfPaginationReached && adapter.itemCount == 0 ->
                if (model.searchQuery.value != null) EmptySearchItem else StartSearchItem
            refresh is LoadState.Error ->
                RetryItem(refresh.error.toErrorMessage(), adapter.itemCount == 0) { adapter.retry() }
            append is LoadState.Loading -> LoadingItem
            append is LoadState.Error ->
                RetryItem(append.error.toErrorMessage(), false) { adapter.retry() }
            else -> null
        }
    }

}
