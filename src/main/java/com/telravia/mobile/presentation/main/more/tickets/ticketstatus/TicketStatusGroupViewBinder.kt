/*
 * Draws each status group of the status picker as a radio row and hands a tapped group to
 * onItemClickListener. The check mark comes only from the group given at construction, never from
 * the tap itself, so a new pick shows as checked only in a list bound by a binder made with it.
 */
package com.telravia.mobile.presentation.main.more.tickets.ticketstatus

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.mobile.R
import com.telravia.mobile.databinding.ItemRadioBinding
import com.telravia.mobile.model.ticket.TicketStatusGroup

/** A ticket status group to filter by; the [selected] one is checked. A tap picks the group. */
class TicketStatusGroupViewBinder(
    private val selected: TicketStatusGroup?,
    val onItemClickListener: (TicketStatusGroup) -> Unit,
) : ViewBindingViewBinder<TicketStatusGroup, ItemRadioBinding>() {

    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        ItemRadioBinding.inflate(inflater, parent, false)

    override fun bind(binding: ItemRadioBinding, item: TicketStatusGroup) {
        binding.tvTwoLineRadioPrimary.setText(
            when (item) {
                TicketStatusGroup.OPEN -> R.string.more_ticket_status_group_open
                TicketStatusGroup.CLOSED -> R.string.more_ticket_status_group_closed
            }
        )
        binding.rbTwoLineRadio.isChecked = item == selected
        // With the radio button not clickable, a tap on it reaches the row's listener instead of
        // toggling the button.
        binding.rbTwoLineRadio.isClickable = false
        binding.root.setOnClickListener { onItemClickListener(item) }
    }

    override fun areItemsTheSame(oldItem: TicketStatusGroup, newItem: TicketStatusGroup): Boolean = oldItem == newItem

    /**
     * Contents always count as unchanged, since a row's text depends on its group alone.
     */
    override fun areContentsTheSame(oldItem: TicketStatusGroup, newItem: TicketStatusGroup): Boolean = true
}
