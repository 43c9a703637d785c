/*
 * Shows a user picker with two paged lists, one for all users and one for search results, and
 * sends the tapped user back to the caller. Text typed into the menu's SearchView goes to
 * model.search, and the model's LiveData decides which list is shown. Each RecyclerView chains a
 * load-state header, the paged users and a load-state footer. Load states drive the swipe spinner,
 * the indicators and a scroll to the top. A tap writes the user under model.args.requestKey with
 * key "result" and pops the back stack, and getResult reads that key back.
 */
package com.telravia.mobile.presentation.main.pick.user

import android.os.Bundle
import com.telravia.mobile.model.user.User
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
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter

import com.telravia.mobile.presentation.app.item.toFooterIndicatorItemsFor
import com.telravia.mobile.presentation.app.item.toHeaderIndicatorItemsFor
import com.telravia.core.android.recyclerview.adapter.SimplePagingDataAdapter
import com.telravia.core.org.json.createIndicatorAdapter
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.createDividerItemDecoration
import com.telravia.mobile.databinding.FragmentPickUserBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.withIndex
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PickUserFragment : Hilt_PickUserFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    var binding: FragmentPickUserBinding by viewBindings()

    /**
     * Scoped to this fragment; its args supply the preselected item id and the result request key.
     */
    val model by viewModels<PickUserVM>()

    override val sceneDesc: AnalyticsSceneDesc get() {
        return AnalyticsSceneDesc("ticket-filter-manager")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHorizontalNavigationTransitions()

        // Without this, onCreateOptionsMenu is not called and the search field never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search, menu)

        (menu.findItem(R.id.mi_search_search).actionView as SearchView).apply {
            queryHint = getString(R.string.search)
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Returning false leaves submit handling to the SearchView, because results
                // already follow every text change.
                override fun onQueryTextSubmit(query: String?): Boolean = false

                override fun onQueryTextChange(newText: String?): Boolean {
                    // Runs on each keystroke; a null text is sent as an empty query.
                    model.search(newText.orEmpty())
                    return true
                }
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPickUserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set on the host activity each time the view is created, so it also applies after
        // returning from the back stack.
        requireActivity().setTitle(R.string.pick_user_title)

        binding.rvPickUserUsers.apply {
            val swipeRefreshLayout = binding.srlPickUserUsers
            val loadHeader = createIndicatorAdapter()
            // The binder gets the preselected id and a click callback; the callback writes the
            // result before popping, so the caller receives it as this fragment leaves.
            val adapter = SimplePagingDataAdapter(UserViewBinder(model.args.selectedItemId) { user ->
                setFragmentResult(model.args.requestKey, bundleOf("result" to user))
                parentFragmentManager.popBackStack()
            })
            val loadFooter = createIndicatorAdapter()
            setAdapter(ConcatAdapter(loadHeader, adapter, loadFooter))
            addItemDecoration(createDividerItemDecoration(requireContext()))

            // Only the swipe layout is toggled here, and the RecyclerView inside it is hidden
            // along with it.
            model.isUsersListVisible.observe(viewLifecycleOwner) { visible ->
                swipeRefreshLayout.isVisible = visible
            }

            // collectLatest cancels the pending submitData when the flow emits new PagingData, so
            // only the newest data feeds the adapter.
            viewLifecycleOwner.lifecycleScope.launch {
                model
                    .users
                    .collectLatest(adapter::submitData)
            }

            // The spinner shows only while a refresh is loading; prepend and append progress goes
            // to the header and footer indicators.
            adapter.addLoadStateListener { loadStates: CombinedLoadStates ->
                swipeRefreshLayout.isRefreshing = loadStates.refresh is LoadState.Loading

                loadHeader.submitList(loadStates.toHeaderIndicatorItemsFor(adapter))
                loadFooter.submitList(loadStates.toFooterIndicatorItemsFor(adapter))
            }

            // Scroll back to the top once a refresh has finished
            viewLifecycleOwner.lifecycleScope.launch {
                // Emissions are skipped until the source is no longer loading at the start or on
                // refresh. After that, each change of the refresh state scrolls to the top: a
                // pull-to-refresh scrolls once on Loading and again on NotLoading.
                adapter
                    .loadStateFlow
                    .dropWhile { loadState: CombinedLoadStates ->
                        loadState.source.prepend is LoadState.Loading || loadState.source.refresh is LoadState.Loading
                    }
                    .distinctUntilChangedBy { loadState -> loadState.refresh }
                    .withIndex()
                    .collect { scrollToPosition(0) }
            }

            // adapter.refresh reloads from the paging source, and its refresh Loading state turns
            // the spinner on through the listener above.
            swipeRefreshLayout.setOnRefreshListener { adapter.refresh() }
        }

        binding.rvPickUserSearchedUsers.apply {
            val swipeRefreshLayout = binding.srlPickUserSearchedUsers
            val loadHeader = createIndicatorAdapter()
            val adapter = SimplePagingDataAdapter(UserViewBinder(model.args.selectedItemId) { user ->
                setFragmentResult(model.args.requestKey, bundleOf("result" to user))
                parentFragmentManager.popBackStack()
            })
            val loadFooter = createIndicatorAdapter()
            setAdapter(ConcatAdapter(loadHeader, adapter, loadFooter))
            addItemDecoration(createDividerItemDecoration(requireContext()))

            // Both the list and its swipe layout are toggled, so a hidden search list takes up no
            // space.
            model.isSearchedUsersListVisible.observe(viewLifecycleOwner) { visible ->
                isVisible = visible
                swipeRefreshLayout.isVisible = visible
            }

            // Cancel the previous submission before submitting new search results
            var lastJob: Job? = null
            // submitData suspends while a PagingData is shown, so each emission runs in its own
            // coroutine. Without the cancel, older submissions would keep competing for the
            // adapter.
            model.searchedUsers.observe(viewLifecycleOwner) { data ->
                lastJob?.cancel()
                lastJob = viewLifecycleOwner.lifecycleScope.launch {
                    adapter.submitData(data)
                }
            }

            adapter.addLoadStateListener { loadStates: CombinedLoadStates ->

                swipeRefreshLayout.isRefreshing = loadStates.refresh is LoadState.Loading

                loadHeader.submitList(loadStates.toHeaderIndicatorItemsFor(adapter))
                loadFooter.submitList(loadStates.toFooterIndicatorItemsFor(adapter))
            }

            // Scroll back to the top once a refresh has finished
            viewLifecycleOwner.lifecycleScope.launch {
                adapter
                    .loadStateFlow
                    .dropWhile { loadState: CombinedLoadStates ->
                        loadState.source.prepend is LoadState.Loading || loadState.source.refresh is LoadState.Loading
                    }
                    .distinctUntilChangedBy { loadState -> loadState.refresh }
                    .withIndex()
                    .collect { scrollToPosition(0) }
            }

            swipeRefreshLayout.setOnRefreshListener { adapter.refresh() }
        }
    }

    /**
     * The "result" key must match the one written in both click callbacks.
     */
    companion object {
        /** The user the picker returned under "result"; null when none came back. */
        fun getResult(result: Bundle): User.Set1? = result.getParcelable("result")
    }
}
