/*
 * Lets the user pick one company from paged lists, hands the choice back to the caller as a
 * fragment result and closes itself. Text typed into the toolbar search view goes to the view
 * model, which exposes two paged sources, the full list and the search results, plus LiveData
 * flags saying which of their two swipe-refresh containers is shown. Both lists are wired the same
 * way: paged items sit between header and footer indicator adapters fed from load states,
 * pull-to-refresh reloads the paged adapter, and the list jumps to the top after each finished
 * refresh.
 */
package com.telravia.mobile.presentation.main.pick.company

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.observe
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import com.telravia.mobile.presentation.app.item.toFooterIndicatorItemsFor
import com.telravia.mobile.presentation.app.item.toHeaderIndicatorItemsFor
import com.telravia.core.android.recyclerview.adapter.SimplePagingDataAdapter
import com.telravia.core.org.json.createIndicatorAdapter
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentPickCompanyBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PickCompanyFragment : Hilt_PickCompanyFragment() {

    /**
     * Holds the query, the caller's arguments and both paged sources, and survives configuration
     * changes.
     */
    val model: PickCompanyVM by viewModels()

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("company-list")

    /**
     * Assigned in onCreateView, so it must not be read before that call.
     */
    var binding: FragmentPickCompanyBinding by viewBindings()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
        // Without this call onCreateOptionsMenu is never invoked, so the search field would not
        // appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search, menu)
        (menu.findItem(R.id.mi_search_search).actionView as SearchView).apply {
            queryHint = getString(R.string.pick_company_search_query_hint)
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Returning false leaves submission to the search view's default handling, since
                // results already follow every keystroke.
                override fun onQueryTextSubmit(query: String?): Boolean = false

                override fun onQueryTextChange(newText: String?): Boolean {
                    // Each change, including a cleared field, is forwarded as is, so the model
                    // decides what an empty or null query shows.
                    model.setQuery(newText)
                    return true
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentPickCompanyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        requireActivity().setTitle(R.string.pick_company_title)

        binding.rvPickCompanyCompanies.apply {
            val swipeRefreshLayout = binding.srlPickCompanyCompanies
            val headerAdapter = createIndicatorAdapter()
            // Choosing a company stores it under "result" for the request key the caller passed
            // in, then pops this fragment so the caller receives it.
            val mainAdapter = SimplePagingDataAdapter(
                CompanyViewBinder { company ->
                    setFragmentResult(model.args.requestKey, bundleOf("result" to company))
                    parentFragmentManager.popBackStack()
                })
            val footerAdapter = createIndicatorAdapter()

            // Indicator rows surround the paged rows, so loading or error items appear above and
            // below the data.
            adapter = ConcatAdapter(headerAdapter, mainAdapter, footerAdapter)

            model.isCompaniesListVisible.observe(
                viewLifecycleOwner
            ) { isTagsListVisible ->
                swipeRefreshLayout.isVisible =
                    isTagsListVisible
            }

            // collectLatest cancels a pending submitData as soon as a newer PagingData arrives,
            // and the view lifecycle scope stops collection when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                model.companies.collectLatest(mainAdapter::submitData)
            }

            // The spinner follows the refresh state, while the header and footer are rebuilt from
            // the full load states on every change.
            mainAdapter.addLoadStateListener { loadStates ->
                swipeRefreshLayout.isRefreshing =
                    loadStates.refresh is LoadState.Loading

                headerAdapter.submitList(loadStates.toHeaderIndicatorItemsFor(mainAdapter))
                footerAdapter.submitList(loadStates.toFooterIndicatorItemsFor(mainAdapter))
            }

            // Leading Loading states are skipped, then only changes of the refresh state pass, and
            // each one that ends in NotLoading scrolls to the top. For example, Loading,
            // NotLoading, NotLoading, Loading, NotLoading scrolls twice.
            viewLifecycleOwner.lifecycleScope.launch {
                mainAdapter
                    .loadStateFlow
                    .dropWhile { it.refresh is LoadState.Loading }.distinctUntilChangedBy {
                        it.refresh
                    }
                    .filter { it.refresh is LoadState.NotLoading }
                    .collect { scrollToPosition(0) }
            }

            // A swipe reloads the paged data, and the load state listener above then drives the
            // spinner.
            swipeRefreshLayout.setOnRefreshListener {
                mainAdapter.refresh()
            }
        }

        // Mirrors the full list but is fed from LiveData instead of a flow, so superseded
        // submissions are cancelled by hand.
        binding.rvPickCompanySearchedCompanies.apply {
            val swipeRefreshLayout = binding.srlPickCompanySearchedCompanies
            val headerAdapter = createIndicatorAdapter()
            val mainAdapter = SimplePagingDataAdapter(
                CompanyViewBinder { company ->
                    setFragmentResult(model.args.requestKey, bundleOf("result" to company))
                    parentFragmentManager.popBackStack()
                })
            val footerAdapter = createIndicatorAdapter()

            adapter = ConcatAdapter(headerAdapter, mainAdapter, footerAdapter)

            model.isSearchedCompaniesListVisible.observe(viewLifecycleOwner) { isTagsListVisible ->
                swipeRefreshLayout.isVisible =
                    isTagsListVisible
            }

            // Cancels the previous submission before submitting new search results
            var searchJob: Job? = null
            // submitData suspends while its PagingData stays active, so without the cancel each
            // new search would leave the older submission running.
            model.searchedCompanies.observe(viewLifecycleOwner) { companies ->
                searchJob?.cancel()
                searchJob = viewLifecycleOwner.lifecycleScope.launch {
                    mainAdapter.submitData(companies)
                }
            }

            mainAdapter.addLoadStateListener { loadStates ->
                swipeRefreshLayout.isRefreshing =
                    loadStates.refresh is LoadState.Loading

                headerAdapter.submitList(loadStates.toHeaderIndicatorItemsFor(mainAdapter))
                footerAdapter.submitList(loadStates.toFooterIndicatorItemsFor(mainAdapter))
            }

            // Same scroll-to-top rule as the full list, so new search results open at their first
            // row.
            viewLifecycleOwner.lifecycleScope.launch {
                mainAdapter
                    .loadStateFlow
                    .dropWhile { it.refresh is LoadState.Loading }
                    .distinctUntilChangedBy { it.refresh }
                    .filter { it.refresh is LoadState.NotLoading }
                    .collect { scrollToPosition(0) }
            }

            swipeRefreshLayout.setOnRefreshListener {
                mainAdapter.refresh()
            }
        }
    }

    companion object
}
