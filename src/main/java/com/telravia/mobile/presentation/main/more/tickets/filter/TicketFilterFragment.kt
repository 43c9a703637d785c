package com.telravia.mobile.presentation.main.more.tickets.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.util.Pair
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.datepicker.MaterialDatePicker
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentTicketFilterBinding
import com.telravia.mobile.model.filter.UserFilter
import com.telravia.mobile.model.ticket.TicketStatusGroup
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.app.toDate1String
import com.telravia.mobile.presentation.app.utils.replace
import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import com.telravia.mobile.presentation.main.more.tickets.ticketstatus.PickTicketStatusGroupFragment
import com.telravia.mobile.presentation.main.more.tickets.ticketstatus.PickTicketStatusGroupVM
import com.telravia.mobile.presentation.main.pick.user.PickUserFragment
import com.telravia.mobile.presentation.main.pick.user.PickUserVM
import dagger.hilt.android.AndroidEntryPoint
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * The support tickets' filter: the user (administrators only), the status group and the creation
 * dates. Apply hands the filter back to the list under the request key of [TicketFilterVM.Args];
 * reset clears the parts on the screen.
 */
@AndroidEntryPoint
class TicketFilterFragment : Hilt_TicketFilterFragment() {

    override val sceneDesc: AnalyticsSceneDesc get() = AnalyticsSceneDesc("ticket-filter")

    var binding by viewBindings<FragmentTicketFilterBinding>()

    val model by viewModels<TicketFilterVM>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTicketFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setTitle(R.string.more_ticket_filter_title)
        // The pickers answer on this screen's manager under the model's request keys.
        parentFragmentManager.setFragmentResultListeners(viewLifecycleOwner, TicketFilterVM.RequestKey.values(), model)

        binding.tvTicketFilterUserLabel.isVisible = model.isPickUserVisible
        binding.tvTicketFilterUser.isVisible = model.isPickUserVisible
        // The pickers open straight from the taps, so coming back to this screen opens none again.
        binding.tvTicketFilterUser.setOnClickListener { openUserPicker() }
        binding.tvTicketFilterStatus.setOnClickListener { openTicketStatusGroupPicker() }
        binding.tvTicketFilterCreatedAt.setOnClickListener { showCreatedAtPicker() }
        binding.btnTicketFilterApply.setOnClickListener { model.onApplyClick() }
        binding.btnTicketFilterReset.setOnClickListener { model.onResetClick() }

        model.user.observe(viewLifecycleOwner) { user ->
            binding.tvTicketFilterUser.text = user.name?.takeIf { user.isSelected }
                ?: getString(R.string.more_ticket_filter_not_selected)
        }
        model.ticketStatusGroup.observe(viewLifecycleOwner) { group ->
            binding.tvTicketFilterStatus.text = when (group) {
                TicketStatusGroup.OPEN -> getString(R.string.more_ticket_status_group_open)
                TicketStatusGroup.CLOSED -> getString(R.string.more_ticket_status_group_closed)
                null -> getString(R.string.more_ticket_filter_not_selected)
            }
        }
        model.createdAt.observe(viewLifecycleOwner) { range ->
            binding.tvTicketFilterCreatedAt.text = range
                ?.let { "${it.createdAtFrom.toDate1String()} – ${it.createdAtTo.toDate1String()}" }
                ?: getString(R.string.more_ticket_filter_not_selected)
        }
        model.showReset.observe(viewLifecycleOwner) { binding.btnTicketFilterReset.isVisible = it }

        // The result is set before going back, so the list's listener has it when it starts.
        model.result.observe(viewLifecycleOwner) { filter ->
            setFragmentResult(model.args.requestKey, bundleOf("result" to filter))
        }
        model.onNavigateUp.observe(viewLifecycleOwner) { parentFragmentManager.popBackStack() }
    }

    /** The user picker (administrators only), with the user picked so far. */
    private fun openUserPicker() {
        val fragment = PickUserFragment()
        fragment.arguments = bundleOf(
            "args" to PickUserVM.Args(
                model.selectedUser?.id,
                UserFilter(),
                TicketFilterVM.RequestKey.PickUser.name,
            )
        )
        parentFragmentManager.replace(R.id.fcv_main, fragment, null)
    }

    /** The status picker, with the status picked so far. */
    private fun openTicketStatusGroupPicker() {
        val fragment = PickTicketStatusGroupFragment()
        fragment.arguments = bundleOf("args" to PickTicketStatusGroupVM.Args(model.selectedTicketStatusGroup))
        parentFragmentManager.replace(R.id.fcv_main, fragment, null)
    }

    /** A range of creation dates is picked, starting from the range set so far. */
    private fun showCreatedAtPicker() {
        val builder = MaterialDatePicker.Builder.dateRangePicker()
        model.createdAt.value?.let { range ->
            builder.setSelection(Pair(range.createdAtFrom.toUtcMillis(), range.createdAtTo.toUtcMillis()))
        }
        val picker = builder.build()
        picker.addOnPositiveButtonClickListener { selection ->
            val from = selection.first
            val to = selection.second
            if (from != null && to != null) {
                model.updateCreatedAt(CreatedAtRange(from.toUtcLocalDate(), to.toUtcLocalDate()))
            }
        }
        picker.show(childFragmentManager, null)
    }

    // The date picker works with UTC midnights.
    private fun LocalDate.toUtcMillis(): Long = atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

    private fun Long.toUtcLocalDate(): LocalDate = Instant.ofEpochMilli(this).atZone(ZoneOffset.UTC).toLocalDate()
}
