/*
 * Shows a paged list of tickets and a separate paged list of search results, with add, search and
 * filter actions in the toolbar, and opens create, filter and ticket screens in the fcv_main
 * container. TicketsVM supplies LiveData for list visibility, paging flows, refresh and update
 * signals and one-shot navigation events, and the fragment wires these to views and adapters. Each
 * list is a ConcatAdapter of a header indicator, a paging adapter and a footer indicator, and the
 * paging adapter's load states drive the indicators and the swipe-refresh view. Fragment result
 * listeners for every TicketsVM.RequestKey value are registered with the model once the view
 * exists.
 */
package com.telravia.mobile.presentation.main.more.tickets

import com.telravia.mobile.createDividerItemDecoration
import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import com.telravia.mobile.presentation.app.utils.replace
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import com.telravia.core.android.recyclerview.adapter.SimplePagingDataAdapter
import com.telravia.core.org.json.createIndicatorAdapter
import com.telravia.core.org.json.supportActionBar
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.features.tickets.presentation.databinding.FragmentTicketsBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.main.more.tickets.create.CreateTicketFragment
import com.telravia.mobile.presentation.main.more.tickets.detail.TicketFragment
import com.telravia.mobile.presentation.main.more.tickets.filter.TicketFilterFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.withIndex
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TicketsFragment : Hilt_TicketsFragment() {
    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("ticket-list")

    /**
     * Assigned in onCreateView and read from onViewCreated onward, so it must not be read before
     * onCreateView has run.
     */
    var binding by viewBindings<FragmentTicketsBinding>()

    val model by viewModels<TicketsVM>()

    /**
     * Keeps the observer from the last onCreateOptionsMenu so a re-created menu detaches it first;
     * without this the old observer would keep updating a filter item that is no longer shown.
     */
    var isFilterSetObserver: FilterSetObserver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        @Suppress("DEPRECATION")
        setHasOptionsMenu(true)
    }

    /**
     * The order of inflation sets the order of the actions: add, then search, then filter.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.add, menu)
        inflater.inflate(R.menu.search, menu)
        inflater.inflate(R.menu.filter, menu)

        val searchItem = menu.findItem(R.id.mi_search_search)
        // The cast throws ClassCastException unless the search menu declares a SearchView action
        // view.
        val searchView = searchItem.actionView as SearchView
        searchView.apply {
            queryHint = getString(R.string.tickets_search_query_hint)
            setOnQueryTextListener(SearchQueryListener(this@TicketsFragment))
        }

        val filterItem = menu.findItem(R.id.mi_filter_filter)
        isFilterSetObserver?.let(model.isFilterSet::removeObserver)
        val filterSetObserver = FilterSetObserver(filterItem)
        // Uses viewLifecycleOwner, which throws IllegalStateException if the menu is built while
        // the fragment has no view.
        model.isFilterSet.observe(viewLifecycleOwner, filterSetObserver)
        isFilterSetObserver = filterSetObserver
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTicketsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // let { true } runs the model handler and reports the item as consumed; unknown ids
            // return false so other handlers can take them.
            R.id.mi_add_add -> model.onAddClick().let { true }
            R.id.mi_filter_filter -> model.onFilterClick().let { true }
            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner, so the listeners are registered again for each new view.
        parentFragmentManager.setFragmentResultListeners(viewLifecycleOwner, TicketsVM.RequestKey.values(), model)
        requireActivity().setTitle(R.string.tickets_title)
        supportActionBar?.subtitle = null

        // Tickets
        binding.apply {
            val headerAdapter = createIndicatorAdapter()
            val ticketAdapter = SimplePagingDataAdapter(TicketViewBinder { model.onTicketClick(it) })
            val footerAdapter = createIndicatorAdapter()
            // The header adapter shows above the ticket rows and the footer adapter below them.
            rvTicketsTickets.adapter = ConcatAdapter(
                headerAdapter,
                ticketAdapter,
                footerAdapter
            )
            rvTicketsTickets.addItemDecoration(createDividerItemDecoration(requireContext()))
            model.isTicketsListVisible.observe(viewLifecycleOwner, VisibilityObserver(srlTicketsTickets))
            // Only the latest paging flow is submitted to the adapter
            var submitDataJob: Job? = null
            // Each new paging flow cancels the previous collecting job so two flows never submit
            // to the same adapter; collectLatest also drops a submitData still running when a
            // newer PagingData arrives.
            model.tickets.observe(viewLifecycleOwner) { pagingDataFlow ->
                submitDataJob?.cancel()
                submitDataJob = viewLifecycleOwner.lifecycleScope.launch {
                    pagingDataFlow.collectLatest { @Suppress("UNCHECKED_CAST") ticketAdapter.submitData(it as PagingData<Any>) }
                }
            }
            ticketAdapter.addLoadStateListener(
                IndicatorsLoadStateListener(srlTicketsTickets, headerAdapter, ticketAdapter, footerAdapter)
            )
            // dropWhile skips states from the start while LoadStateCondition holds,
            // distinctUntilChangedBy passes a state only when its TicketsFilterSetSelector key
            // differs from the previous one, and withIndex hands each surviving state to
            // ScrollToTopCollector with its index counting from 0.
            viewLifecycleOwner.lifecycleScope.launch {
                ticketAdapter.loadStateFlow
                    .dropWhile(LoadStateCondition(LoadState.Loading))
                    .distinctUntilChangedBy(TicketsFilterSetSelector)
                    .withIndex()
                    .collect(ScrollToTopCollector(rvTicketsTickets))
            }
            // Refresh requests can come from the model here or from a swipe gesture on the next
            // line; both go through the same adapter.
            model.onRefreshTickets.observe(viewLifecycleOwner, RefreshObserver(ticketAdapter))
            srlTicketsTickets.setOnRefreshListener(RefreshListener(ticketAdapter))
            // Model updates for single tickets reach only the main list, not the search results.
            model.onUpdateTicket.observe(viewLifecycleOwner, UpdateTicketObserver(ticketAdapter))
        }

        // SearchedTickets
        binding.apply {
            val headerAdapter = createIndicatorAdapter()
            val searchedTicketAdapter = SimplePagingDataAdapter(TicketViewBinder { model.onTicketClick(it) })
            val footerAdapter = createIndicatorAdapter()
            rvTicketsSearchedTickets.adapter = ConcatAdapter(
                headerAdapter,
                searchedTicketAdapter,
                footerAdapter
            )
            rvTicketsSearchedTickets.addItemDecoration(createDividerItemDecoration(requireContext()))
            // Unlike the main list, this observer receives both the RecyclerView and its
            // swipe-refresh view.
            model.isSearchedTicketsListVisible.observe(
                viewLifecycleOwner,
                SearchedVisibilityObserver(rvTicketsSearchedTickets, srlTicketsSearchedTickets)
            )
            // Only the latest paging flow is submitted to the adapter
            var submitDataJob: Job? = null
            model.searchedTickets.observe(viewLifecycleOwner) { pagingDataFlow ->
                submitDataJob?.cancel()
                submitDataJob = viewLifecycleOwner.lifecycleScope.launch {
                    // A null flow still cancels the previous job but submits nothing, so the
                    // adapter keeps its last PagingData on screen.
                    pagingDataFlow?.collectLatest { @Suppress("UNCHECKED_CAST") searchedTicketAdapter.submitData(it as PagingData<Any>) }
                }
            }
            searchedTicketAdapter.addLoadStateListener(
                IndicatorsLoadStateListener(srlTicketsSearchedTickets, headerAdapter, searchedTicketAdapter, footerAdapter)
            )
            viewLifecycleOwner.lifecycleScope.launch {
                // The change key here comes from FilterSetSelector, while the main list uses
                // TicketsFilterSetSelector.
                searchedTicketAdapter.loadStateFlow
                    .dropWhile(LoadStateCondition(LoadState.Loading))
                    .distinctUntilChangedBy(FilterSetSelector)
                    .withIndex()
                    .collect(ScrollToTopCollector(rvTicketsSearchedTickets))
            }
            // Search results refresh only by swipe; the model's refresh and update signals
            // observed above act on the main list alone.
            srlTicketsSearchedTickets.setOnRefreshListener(RefreshListener(searchedTicketAdapter))
        }

        // Navigation
        model.onNavigateToCreateTicket.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                // Marked handled before navigating, so when LiveData delivers the same event again
                // to a re-created view it does not open a second screen.
                event.handled = true
                val fragment = CreateTicketFragment()
                // The target screen receives the event value under the "args" key; the filter and
                // ticket screens below use the same key.
                fragment.arguments = bundleOf("args" to event.value)
                parentFragmentManager.replace(R.id.fcv_main, fragment, null)
            }
        }

        // Uses the same handled-flag pattern as create-ticket navigation, opening the filter
        // screen.
        model.onNavigateToFilter.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                val fragment = TicketFilterFragment()
                fragment.arguments = bundleOf("args" to event.value)
                parentFragmentManager.replace(R.id.fcv_main, fragment, null)
            }
        }

        // Opens a single ticket; these events come from model.onTicketClick, which both list
        // adapters call on a row click.
        model.onNavigateToTicket.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                val fragment = TicketFragment()
                fragment.arguments = bundleOf("args" to event.value)
                parentFragmentManager.replace(R.id.fcv_main, fragment, null)
            }
        }
    }
}
