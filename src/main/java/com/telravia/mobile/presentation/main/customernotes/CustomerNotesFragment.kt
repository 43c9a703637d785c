/*
 * Shows a paged list of one customer's notes, with loading indicators above and below it, and
 * opens an add-note screen from the options menu. The fragment takes its data from
 * CustomerNotesVM. It collects the view model's paged flow into the adapter. It refreshes the list
 * on a swipe, or when the view model reports that a note was added or edited. Results from the add
 * and edit screens go to the view model, and the bundle it then emits is passed on to this
 * screen's own caller under the request key found in its Args.
 */
package com.telravia.mobile.presentation.main.customernotes

import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import com.telravia.mobile.presentation.app.utils.replace
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import com.telravia.core.android.recyclerview.adapter.SimplePagingDataAdapter
import com.telravia.core.org.json.createIndicatorAdapter
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentCustomerNotesBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.analytics.ui.SimpleAnalyticsFragment
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.main.common.CallNavDelegate
import com.telravia.mobile.presentation.main.customernotes.add.AddCustomerNoteVM
import com.telravia.mobile.presentation.main.customers.detail.CustomerVM
import com.telravia.mobile.presentation.main.customerscorporate.detail.CustomerCorporateVM
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Fragment to show customer Notes
 *
 */
@AndroidEntryPoint
class CustomerNotesFragment : SimpleAnalyticsFragment() {

    private var binding: FragmentCustomerNotesBinding by viewBindings()

    val model by viewModels<CustomerNotesVM>()

    override val sceneDesc: AnalyticsSceneDesc?
        get() {
            // requireArguments throws if the fragment has no arguments, and the !! throws if the
            // "args" entry is missing. The view model reads the same entry.
            val args: CustomerNotesVM.Args = requireArguments().getParcelable("args")!!
            // The analytics scene depends on which screen opened this list: the request key is
            // compared with the string form of the customer or corporate-customer VIEW_NOTES key.
            // Any other key gives no scene.
            return when (args.requestKey) {
                CustomerVM.RequestKey.VIEW_NOTES.toString() -> {
                    AnalyticsSceneDesc("customer-note-list")
                }

                CustomerCorporateVM.RequestKey.VIEW_NOTES.toString() -> {
                    AnalyticsSceneDesc("corp-customer-note-list")
                }

                else -> {
                    null
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
        // Without this call, onCreateOptionsMenu is not invoked and the add item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.add, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCustomerNotesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.mi_add_add -> {
                val customerId = model.args.customerId

                // The add screen is given ADD_NOTE as its request key, so its result reaches the
                // listener that onViewCreated registers for every CustomerNotesVM key.
                val fragment = CallNavDelegate.newInstance(
                    AddCustomerNoteVM.Args(customerId, CustomerNotesVM.RequestKey.ADD_NOTE.toString())
                )
                parentFragmentManager.replace(R.id.fcv_main, fragment, null)

                return true
            }
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model listens for every RequestKey value. The registration is tied to the view
        // lifecycle, so results arrive only while this view exists.
        parentFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            CustomerNotesVM.RequestKey.values(),
            model
        )
        requireActivity().setTitle(R.string.customer_notes_title)


        // RecyclerView
        val recyclerView = binding.rvCustomerNotes
        val swipeToRefresh = binding.srlCustomerNotes

        val headerAdapter = createIndicatorAdapter()
        val customerNoteCallback = CustomerNoteCallback(this)
        val customerNoteAdapter = SimplePagingDataAdapter(
            viewBinder = CustomerNoteViewBinder(
                onItemClickListener = customerNoteCallback,
                isVertical = true,
            )
        )
        val footerAdapter = createIndicatorAdapter()
        // The header and footer indicator adapters sit on either side of the notes, so load
        // progress can show at both ends of the list.
        recyclerView.adapter = ConcatAdapter(headerAdapter, customerNoteAdapter, footerAdapter)

        // Data Flows
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops work on an older PagingData once a newer one is emitted. The
            // cast matches the adapter's Any item type.
            model.customerNotes.collectLatest { customerNoteAdapter.submitData(it as androidx.paging.PagingData<Any>) }
        }

        customerNoteAdapter.addLoadStateListener {
            // On every load state change, a new indicator handler is built and applied at once,
            // updating the swipe spinner and the header and footer indicators.
            refreshIndicatorListener(
                swipeToRefresh = swipeToRefresh,
                headerAdapter = headerAdapter,
                contentAdapter = customerNoteAdapter,
                footerAdapter = footerAdapter,
            ).invoke(it)
        }
        // Scroll to the top once a refresh has finished
        viewLifecycleOwner.lifecycleScope.launch {
            // States before the first refresh starts loading are skipped, so the idle state seen
            // before loading causes no scroll. After that, only changes in the refresh state pass
            // through. Append loads leave refresh unchanged and are ignored, while a Loading to
            // NotLoading change scrolls to the top once.
            customerNoteAdapter.loadStateFlow
                .dropWhile { it.refresh !is LoadState.Loading }
                .distinctUntilChangedBy { it.refresh }
                .filter { it.refresh is LoadState.NotLoading }
                .collect { recyclerView.scrollToPosition(0) }
        }


        // Subscriptions
        model.onRefreshCustomerNotes.observe(viewLifecycleOwner) {
            // Fires after the view model handles an add or edit result.
            customerNoteAdapter.refresh()
        }

        // Swipe
        swipeToRefresh.setOnRefreshListener { customerNoteAdapter.refresh() }

        // Results
        model.result.observe(viewLifecycleOwner) { resultBundle ->
            parentFragmentManager.setFragmentResult(model.args.requestKey, resultBundle)
        }
    }
}
