/*
 * Shows the status-change history of one order as a paged list, and the PagingListFragment base
 * drives that list through the views, adapter, empty-state binder and view model overridden here.
 * The view getters read the binding set in onCreateView, so they work only while a view exists.
 * Rows are bound by OrderStatusHistoryViewBinder, which calls back into showComment to open a
 * bottom sheet. One-shot events from the view model show toasts or empty the adapter.
 */
package com.telravia.mobile.presentation.main.orders.detail.history.status

import com.telravia.mobile.presentation.app.utils.show
import com.telravia.mobile.presentation.app.toast.ToastMaker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.paging.PagingData
import com.telravia.core.android.recyclerview.adapter.SimplePagingDataAdapter
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentHistoryBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.app.viewbinder.GenericItemViewBinder
import com.telravia.mobile.presentation.main.base.InfoBottomSheetDialogFragment
import com.telravia.mobile.presentation.main.base.InfoBottomSheetDialogVM
import com.telravia.mobile.presentation.main.base.PagingListFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrderStatusHistoryFragment : PagingListFragment<OrderStatusHistory>() {

    private var binding: FragmentHistoryBinding by viewBindings()

    override val model: OrderStatusHistoryVM by viewModels()
    /**
     * Layout the base shows when the paged list has no rows.
     */
    private val emptyViewBinder = GenericItemViewBinder(R.layout.item_call_empty)
    /**
     * The adapter lives as long as the fragment, not the view, so it survives view recreation;
     * showComment is handed to the row binder as its click callback.
     */
    private val pagingAdapter = SimplePagingDataAdapter(OrderStatusHistoryViewBinder(::showComment))

    override val pbList get() = binding.vProgressIndicators

    override val rvList get() = binding.rvHistory

    override val sceneDesc get() = AnalyticsSceneDesc("order-edit-history")

    override val srlList get() = binding.srlHistory

    override val listAdapter get() = pagingAdapter

    override val listEmptyViewBinder get() = emptyViewBinder


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Transitions are set in onCreate, before any view is built for this fragment.
        setHorizontalNavigationTransitions()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentHistoryBinding.inflate(inflater, container).apply {
        // The binding must be stored before the root is returned, or the getters for pbList,
        // rvList and srlList would fail when the base reads them.
        binding = this
    }.root

    /**
     * Base setup runs first, then the observers are tied to viewLifecycleOwner so they stop with
     * the view and register again for a new one.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) = super.onViewCreated(view, savedInstanceState).apply {
        // Each event is handled only once
        model.onShowToastEvent.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                // Marking the event handled first keeps a re-observed event from showing the same
                // toast twice.
                event.handled = true
                ToastMaker.makeText(requireContext(), event.value)
            }
        }
        model.onClearList.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                // Submitting empty PagingData drops the rows now shown; the view model fires this
                // when the filter is resubmitted.
                pagingAdapter.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())
            }
        }
    }

    private fun showComment(comment: String) {
        // The dialog reads its arguments under "KEY_ARGS", pairing the comment string resource
        // with the comment text.
        val fragment = InfoBottomSheetDialogFragment().apply {
            arguments = bundleOf(
                "KEY_ARGS" to
                        InfoBottomSheetDialogVM.Args(R.string.comment, comment)
            )
        }
        // Shown on the parent fragment manager under a fixed tag.
        parentFragmentManager.show(fragment, "INFO_BOTTOM_SHEET_TAG")
    }

}
