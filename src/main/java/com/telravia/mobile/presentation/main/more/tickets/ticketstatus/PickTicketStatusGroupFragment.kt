/*
 * Shows the ticket status groups loaded by PickTicketStatusGroupVM in a list, with the group
 * chosen so far marked. A footer adapter below the list shows the refresh or retry item that the
 * view model publishes. Tapping a group sends it back in a bundle under "result", with the
 * PickStatusGroup request key, and pops this screen. The filter screen then reads the group back
 * with getResult.
 */
package com.telravia.mobile.presentation.main.more.tickets.ticketstatus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.telravia.core.android.recyclerview.adapter.SimpleAdapter
import com.telravia.core.org.json.createIndicatorAdapter
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.createDividerItemDecoration
import com.telravia.mobile.features.tickets.presentation.databinding.FragmentPickTicketStatusGroupBinding
import com.telravia.mobile.model.ticket.TicketStatusGroup
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setFragmentResult
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.main.more.tickets.filter.TicketFilterVM
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PickTicketStatusGroupFragment : Hilt_PickTicketStatusGroupFragment() {

    companion object {
        /**
         * This pairs with the bundle built in onViewCreated. The !! throws if a bundle without
         * "result" is passed in.
         */
        fun getResult(result: Bundle): TicketStatusGroup = result.getParcelable<TicketStatusGroup>("result")!!
    }

    /**
     * The binding is assigned in onCreateView before onViewCreated reads it.
     */
    private var binding by viewBindings<FragmentPickTicketStatusGroupBinding>()
    private val model by viewModels<PickTicketStatusGroupVM>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
    }

    override val sceneDesc: AnalyticsSceneDesc get() {
        // This fixed scene name identifies the screen to analytics.
        return AnalyticsSceneDesc("ticket-filter-status")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentPickTicketStatusGroupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().setTitle(R.string.pick_ticket_status_group_title)
        with(binding.rvPickTicketStatusGroup) {
            // selectedItemId comes from the view model's arguments, so the binder can mark the
            // current group. The lambda runs when a group is tapped.
            val adapter =
                SimpleAdapter(TicketStatusGroupViewBinder(model.args.selectedItemId) { group ->
                    setFragmentResult(bundleOf("result" to group), this@PickTicketStatusGroupFragment, TicketFilterVM.RequestKey.PickStatusGroup.name)
                    // Popping the back stack returns to the filter screen right after the result
                    // is sent.
                    parentFragmentManager.popBackStack()
                })
            val loadingAdapter = createIndicatorAdapter()
            // ConcatAdapter places the footer items after all the status groups.
            this.adapter = ConcatAdapter(adapter, loadingAdapter)
            addItemDecoration(createDividerItemDecoration(requireContext()))
            // Using viewLifecycleOwner ties the observers to the view, so they stop when the view
            // is destroyed and are added again on recreation.
            model.ticketStatusGroups.observe(viewLifecycleOwner, adapter::submitList)
            model.footerItems.observe(viewLifecycleOwner, loadingAdapter::submitList)
        }
    }
}
