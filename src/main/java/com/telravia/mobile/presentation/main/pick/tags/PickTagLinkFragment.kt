/*
 * Lets the user pick a tag from a paged list, with a second paged list for search results, and
 * hands the choice back through the fragment result API. PickTagLinkVM holds the state: query
 * text, attach switch, selection, visibility of each list, and one-shot events for toasts, the
 * create dialog and navigating up. Each list is a ConcatAdapter of header indicator, paging
 * adapter and footer indicator, kept in step by a load-state listener. The add menu item opens
 * CreateTagDialogFragment through the view model, and the dialog's reply returns through listeners
 * registered for every PickTagLinkVM.RequestKey.
 */
package com.telravia.mobile.presentation.main.pick.tags

import com.telravia.mobile.presentation.app.toast.ToastMaker.Companion.makeText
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
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import com.telravia.mobile.presentation.app.utils.show
import com.telravia.core.android.recyclerview.adapter.SimplePagingDataAdapter
import com.telravia.core.android.recyclerview.adapter.doAfterRefresh
import com.telravia.mobile.model.customer.tag.Tag
import com.telravia.mobile.presentation.app.item.toFooterIndicatorItemsFor
import com.telravia.mobile.presentation.app.item.toHeaderIndicatorItemsFor
import com.telravia.core.org.json.createIndicatorAdapter
import com.telravia.core.org.json.viewBindings
import com.telravia.core.set
import com.telravia.mobile.R
import com.telravia.mobile.createDividerItemDecoration
import com.telravia.mobile.databinding.FragmentPickTagsBinding
import com.telravia.mobile.model.customer.tag.TagType
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.main.pick.tags.create.CreateTagDialogFragment
import com.telravia.mobile.presentation.main.pick.tags.create.CreateTagVM
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PickTagLinkFragment : Hilt_PickTagLinkFragment() {

    val model: PickTagLinkVM by viewModels()
    var binding: FragmentPickTagsBinding by viewBindings()

    /**
     * Both lists share this binder, so selection checks and clicks from either list go to the same
     * view model; items are cast to Tag, which throws ClassCastException for any other item type.
     */
    private fun createTagsAdapter() : SimplePagingDataAdapter {
        return SimplePagingDataAdapter(
            TagViewBinder({ model.isSelected(it as Tag) }, { model.select(it as Tag) }, 0)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPickTagsBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.add, menu)
        inflater.inflate(R.menu.search, menu)

        val itemAdd = menu.findItem(R.id.mi_add_add)
        // canCreateTag is read only when the menu is built, so the item's visibility does not
        // follow later changes.
        itemAdd.isVisible = model.canCreateTag

        val itemSearch = menu.findItem(R.id.mi_search_search)
        val viewSearch = itemSearch.actionView as SearchView
        viewSearch.queryHint = getString(R.string.pick_tags_search_query_hint)
        viewSearch.setOnQueryTextListener(
            object : SearchView.OnQueryTextListener {
                // Returning false leaves submit to SearchView's default handling; filtering
                // already happens on every text change.
                override fun onQueryTextSubmit(query: String?): Boolean = false

                override fun onQueryTextChange(newText: String?): Boolean {
                    model.onQueryTextChanged(newText)
                    return true
                }
            }
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.mi_add_add -> {
                // The current query prefills the new tag, and the CREATE_TAG key name tells the
                // dialog which result key to answer under, matching a listener registered in
                // onViewCreated.
                val query = model.searchQuery.value
                val args = CreateTagVM.Args(
                    query,
                    PickTagLinkVM.RequestKey.CREATE_TAG.name
                )
                // The dialog is not shown here; setting this triggers onNavigateToCreateTag, whose
                // observer below shows it.
                model.navigateToCreateTag.set(args)

                return true
            }
        }

        // Unhandled items return false so other menu owners can handle them.
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Listeners sit on parentFragmentManager because the create dialog is shown there, and are
        // bound to the view lifecycle so they are removed with the view.
        parentFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            PickTagLinkVM.RequestKey.values(),
            model
        )
        requireActivity().setTitle(R.string.pick_tags_title)

        // The observer below writes the model value back into the switch; CompoundButton only
        // calls this listener when the checked state actually changes, so the round trip does not
        // loop.
        binding.switchAttachTag.setOnCheckedChangeListener { _, isChecked ->
            model.onNeedAttachTagChanged(isChecked)
        }
        model.needAttachTag.observe(viewLifecycleOwner) {
            binding.switchAttachTag.isChecked = it
        }

        val rvPickTagsTags = binding.rvPickTagsTags
        val srlPickTagsTags = binding.srlPickTagsTags
        val tagsHeaderAdapter = createIndicatorAdapter()
        val tagsAdapter = createTagsAdapter()
        val tagsFooterAdapter = createIndicatorAdapter()
        // The header and footer adapters show loading or error indicators around the paged tags.
        rvPickTagsTags.adapter = ConcatAdapter(tagsHeaderAdapter, tagsAdapter, tagsFooterAdapter)
        rvPickTagsTags.addItemDecoration(createDividerItemDecoration(requireContext()))
        model.isTagsListVisible.observe(viewLifecycleOwner) {
            srlPickTagsTags.isVisible = it
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels an unfinished submitData when a newer PagingData is emitted.
            model.allTags.collectLatest(tagsAdapter::submitData)
        }
        tagsAdapter.addLoadStateListener { loadStates ->
            srlPickTagsTags.isRefreshing = loadStates.refresh is LoadState.Loading
            tagsHeaderAdapter.submitList(loadStates.toHeaderIndicatorItemsFor(tagsAdapter))
            tagsFooterAdapter.submitList(loadStates.toFooterIndicatorItemsFor(tagsAdapter))
        }
        // After a refresh the list jumps to the top so the first reloaded page is visible.
        tagsAdapter.doAfterRefresh(viewLifecycleOwner) {
            rvPickTagsTags.scrollToPosition(0)
        }
        srlPickTagsTags.setOnRefreshListener { tagsAdapter.refresh() }
        // A selection change leaves PagingData unchanged, so a full rebind is what makes every row
        // re-read isSelected.
        model.onItemChanged.observe(viewLifecycleOwner) {
            tagsAdapter.notifyDataSetChanged()
        }

        val rvPickTagsSearchedTags = binding.rvPickTagsSearchedTags
        val srlPickTagsSearchedTags = binding.srlPickTagsSearchedTags
        val searchedTagsHeaderAdapter = createIndicatorAdapter()
        val searchedTagsAdapter = createTagsAdapter()
        val searchedTagsFooterAdapter = createIndicatorAdapter()
        rvPickTagsSearchedTags.adapter = ConcatAdapter(
            searchedTagsHeaderAdapter,
            searchedTagsAdapter,
            searchedTagsFooterAdapter
        )
        rvPickTagsSearchedTags.addItemDecoration(createDividerItemDecoration(requireContext()))
        model.isSearchedTagsListVisible.observe(viewLifecycleOwner) {
            srlPickTagsSearchedTags.isVisible = it
        }
        // Each new search result replaces the submission still in progress
        var searchJob: Job? = null
        // Each emission is a new flow of PagingData, e.g. one per query; cancelling the previous
        // job stops the old query's collection from overwriting the new one.
        model.searchedTags.observe(viewLifecycleOwner) { pagingData ->
            searchJob?.cancel()
            searchJob = viewLifecycleOwner.lifecycleScope.launch {
                pagingData.collectLatest(searchedTagsAdapter::submitData)
            }
        }
        searchedTagsAdapter.addLoadStateListener { loadStates ->
            srlPickTagsSearchedTags.isRefreshing = loadStates.refresh is LoadState.Loading
            searchedTagsHeaderAdapter.submitList(loadStates.toHeaderIndicatorItemsFor(searchedTagsAdapter))
            searchedTagsFooterAdapter.submitList(loadStates.toFooterIndicatorItemsFor(searchedTagsAdapter))
        }
        searchedTagsAdapter.doAfterRefresh(viewLifecycleOwner) {
            rvPickTagsSearchedTags.scrollToPosition(0)
        }
        srlPickTagsSearchedTags.setOnRefreshListener { searchedTagsAdapter.refresh() }
        // Same rebind as for the full list, so both lists show the same selection.
        model.onItemChanged.observe(viewLifecycleOwner) {
            searchedTagsAdapter.notifyDataSetChanged()
        }

        // The result goes out under the key the caller passed in args; a null value throws
        // NullPointerException through !!.
        model.result.observe(viewLifecycleOwner) {
            val requestKey = model.args.requestKey
            setFragmentResult(requestKey, it!!)
        }
        model.showLoader.observe(viewLifecycleOwner) {
            binding.vTagsProgress.root.isVisible = it
        }
        // The handled flag makes each event act once, even when LiveData redelivers the last value
        // to a recreated view.
        model.onShowToastEvent.observe(viewLifecycleOwner) {
            if (!it.handled) {
                it.handled = true
                val args = it.value
                makeText(requireActivity(), args)
            }
        }
        model.onNavigateToCreateTag.observe(viewLifecycleOwner) {
            if (!it.handled) {
                it.handled = true
                val args = it.value
                val dialog = CreateTagDialogFragment().apply {
                    arguments = bundleOf("args" to args)
                }
                // Shown on parentFragmentManager, the same manager whose result listeners were
                // registered above.
                parentFragmentManager.show(dialog, "PickTagsDialogFragment")
            }
        }
        model.onNavigateUp.observe(viewLifecycleOwner) {
            if (!it.handled) {
                it.handled = true
                // Popping the parent's back stack closes this picker.
                parentFragmentManager.popBackStack()
            }
        }
    }

    /**
     * The analytics scene depends on which entity the tag is for; the when covers the three
     * TagType values without an else branch.
     */
    override val sceneDesc get() = when (model.args.type) {
        TagType.CUSTOMER -> AnalyticsSceneDesc("customer-add-tag")
        TagType.CALL -> AnalyticsSceneDesc("call-add-tag")
        TagType.TASK -> AnalyticsSceneDesc("task-add-tag")
    }
}
