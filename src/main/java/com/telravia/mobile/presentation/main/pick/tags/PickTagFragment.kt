/*
 * Shows tags in two paged lists, one for all tags and one for search results, lets the user pick
 * tags and toggle whether a tag is attached, and offers a create-tag dialog. PickTagVM holds the
 * state. The fragment observes its LiveData for list visibility, the loader, toasts, navigation
 * and the final result, and it forwards menu, search, switch and item clicks back to the model.
 * Both lists go through setupList, which puts the paging adapter between header and footer
 * indicator adapters and wires up refresh and scroll-to-top. Result listeners for every
 * PickTagVM.RequestKey are registered on the parent fragment manager, with the model passed along
 * with them.
 */
package com.telravia.mobile.presentation.main.pick.tags

import com.telravia.mobile.createDividerItemDecoration
import com.telravia.mobile.presentation.app.toast.ToastMaker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telravia.mobile.model.customer.tag.Tag
import com.telravia.mobile.presentation.app.fragment.setFragmentResult
import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import com.telravia.mobile.presentation.app.utils.show
import com.telravia.mobile.presentation.app.item.toFooterIndicatorItemsFor
import com.telravia.mobile.presentation.app.item.toHeaderIndicatorItemsFor
import com.telravia.core.android.postScrollToFirstPosition
import com.telravia.core.android.recyclerview.adapter.SimplePagingDataAdapter
import com.telravia.core.org.json.createIndicatorAdapter
import com.telravia.core.org.json.viewBindings
import com.telravia.core.set
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentPickTagsBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.main.pick.tags.create.CreateTagDialogFragment
import com.telravia.mobile.presentation.main.pick.tags.create.CreateTagVM
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class PickTagFragment : Hilt_PickTagFragment() {

    /**
     * Assigned in onCreateView, so the view binding exists before onViewCreated and the setup
     * helpers read it; only the fragment itself can replace it.
     */
    var binding: FragmentPickTagsBinding by viewBindings()
        private set
    val model by viewModels<PickTagVM>()

    override val sceneDesc get() = AnalyticsSceneDesc("customer-add-tag")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
        // Without this call the system never invokes onCreateOptionsMenu, so the add and search
        // actions would not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.add, menu)
        inflater.inflate(R.menu.search, menu)
        // The add action is shown only when the model allows creating a tag. The search action is
        // still inflated either way.
        menu.findItem(R.id.mi_add_add).isVisible = model.canCreateTag
        (menu.findItem(R.id.mi_search_search).actionView as SearchView).apply {
            queryHint = getString(R.string.pick_tags_search_query_hint)
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Submitting returns false, so the SearchView keeps its default handling. Every
                // text change, including a null one, goes to the model and is reported as handled.
                override fun onQueryTextSubmit(query: String?): Boolean = false

                override fun onQueryTextChange(newText: String?): Boolean {
                    model.onSearchQueryChanged(newText)
                    return true
                }
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPickTagsBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.mi_add_add -> {
                // The current search query goes into the create-tag arguments. Returning true
                // consumes the click, and every other menu id falls through as false.
                val query = model.searchQuery.value
                model.navigateToCreateTag.set(CreateTagVM.Args(query, "CREATE_TAG"))
                true
            }

            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        parentFragmentManager.setFragmentResultListeners(viewLifecycleOwner, PickTagVM.RequestKey.values(), model)
        requireActivity().setTitle(R.string.pick_tags_title)

        // Setting isChecked from the observer below fires this listener again only when the value
        // actually changes, so the model sees at most one echo per update.
        binding.switchAttachTag.setOnCheckedChangeListener { _, isChecked -> model.onCheckedChanged(isChecked) }
        model.needAttachTag.observe(viewLifecycleOwner) { isNeedToAdd ->
            binding.switchAttachTag.isChecked = isNeedToAdd
        }

        setupList(
            binding.rvPickTagsTags,
            binding.srlPickTagsTags,
            model.isTagsListVisible,
        ) { dataAdapter ->
            viewLifecycleOwner.lifecycleScope.launch {
                // collectLatest cancels an unfinished submitData when newer PagingData arrives, so
                // the adapter always follows the latest emission.
                model.allTags.collectLatest { pagingData ->
                    dataAdapter.submitData(pagingData)
                }
            }
        }

        setupList(
            binding.rvPickTagsSearchedTags,
            binding.srlPickTagsSearchedTags,
            model.isSearchedTagsListVisible,
        ) { dataAdapter ->
            // Only the latest search result is submitted; the previous submission is cancelled
            var searchJob: Job? = null
            // LiveData gives no cancellation, so the job is tracked by hand. Each new emission
            // cancels the previous submit before launching the next one.
            model.searchedTags.observe(viewLifecycleOwner) { pagingData ->
                searchJob?.cancel()
                searchJob = viewLifecycleOwner.lifecycleScope.launch {
                    dataAdapter.submitData(pagingData)
                }
            }
        }

        setupEvents()
        setupNavigation()
        setupLoading()
    }

    private fun setupLoading() {
        model.showLoader.observe(viewLifecycleOwner) { isShow ->
            binding.vTagsProgress.root.isVisible = isShow
        }
    }

    /**
     * Each result the model publishes is delivered under the request key from the model's args.
     */
    private fun setupEvents() = model.apply {
        model.result.observe(viewLifecycleOwner) { result ->
            setFragmentResult(result, this@PickTagFragment, args.requestKey)
        }
    }

    private fun setupNavigation() = model.apply {
        // The handled flag consumes each event once. Without it, a value that LiveData redelivers
        // after the view is recreated would show the toast again or navigate again.
        onShowToastEvent.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                ToastMaker.makeText(requireActivity(), event.value)
            }
        }
        onNavigateToCreateTag.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                val dialog = CreateTagDialogFragment().apply {
                    arguments = bundleOf("args" to event.value)
                }
                // The dialog is shown on the parent fragment manager, the same one whose result
                // listeners were registered in onViewCreated.
                parentFragmentManager.show(dialog, "PickTagsDialogFragment")
            }
        }
        onNavigateUp.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                parentFragmentManager.popBackStack()
            }
        }
    }

    /**
     * Builds one paged list. It attaches the adapters, ties the swipe layout's visibility to the
     * given LiveData, and hands the data adapter to bindData so the caller can choose its data
     * source.
     */
    private fun setupList(
        recyclerView: RecyclerView,
        swipeRefreshLayout: SwipeRefreshLayout,
        listVisiblityLiveData: LiveData<Boolean>,
        bindData: (SimplePagingDataAdapter) -> Unit,
    ) {
        val indicatorHeaderAdapter = createIndicatorAdapter()
        val dataAdapter = createTagsAdapter()
        val indicatorFooterAdapter = createIndicatorAdapter()

        // The order is fixed: header indicators, then data rows, then footer indicators.
        recyclerView.adapter = ConcatAdapter(indicatorHeaderAdapter, dataAdapter, indicatorFooterAdapter)
        recyclerView.addItemDecoration(createDividerItemDecoration(requireContext()))

        listVisiblityLiveData.observe(viewLifecycleOwner) { isVisible ->
            swipeRefreshLayout.isVisible = isVisible
        }

        bindData(dataAdapter)

        // The refresh spinner stays on while the refresh state is Loading. Both indicator lists
        // are rebuilt from the same load states on every change.
        dataAdapter.addLoadStateListener { loadStates ->
            swipeRefreshLayout.isRefreshing = loadStates.refresh is LoadState.Loading
            indicatorHeaderAdapter.submitList(loadStates.toHeaderIndicatorItemsFor(dataAdapter))
            indicatorFooterAdapter.submitList(loadStates.toFooterIndicatorItemsFor(dataAdapter))
        }

        // Scroll back to the top once a refresh has finished
        viewLifecycleOwner.lifecycleScope.launch {
            // For example, states NotLoading, Loading, Loading, NotLoading, NotLoading give
            // exactly one scroll. The leading NotLoading is dropped before the first Loading, the
            // repeats are merged, and only the change back to NotLoading passes. A refresh that
            // ends in Error never scrolls.
            dataAdapter.loadStateFlow
                .dropWhile { loadStates -> loadStates.refresh !is LoadState.Loading }
                .distinctUntilChangedBy { loadStates -> loadStates.refresh }
                .filter { loadStates -> loadStates.refresh is LoadState.NotLoading }
                .collect { recyclerView.postScrollToFirstPosition() }
        }

        // Pull-to-refresh reloads the paging data, and the load-state listener above then updates
        // the spinner.
        swipeRefreshLayout.setOnRefreshListener(dataAdapter::refresh)
        // This rebinds every row so that each selection mark is read again from model.isSelected.
        // The observer is registered once per list, so both lists redraw.
        model.onItemChanged.observe(viewLifecycleOwner) {
            dataAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Selection state and clicks both go to the model, and the binder's item is cast to Tag in
     * each case.
     */
    fun createTagsAdapter() = SimplePagingDataAdapter(
        TagViewBinder(
            isItemSelected = { tag -> model.isSelected(tag as Tag) },
            onItemClickListener = { tag -> model.onClickedItem(tag as Tag) },
            classId = 0,
        ),
    )
}
