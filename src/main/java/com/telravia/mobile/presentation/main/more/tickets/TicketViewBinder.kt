/*
 * Fills a tickets-list row from a UiTicket, whose derived fields come ready-made so bind only
 * copies and hides. The list's diffing matches rows by ticket id and redraws them when any
 * UiTicket field changes.
 */
package com.telravia.mobile.presentation.main.more.tickets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.mobile.R
import com.telravia.mobile.features.tickets.presentation.databinding.ItemTicketBinding
import com.telravia.mobile.model.ticket.Sender
import com.telravia.mobile.presentation.app.toDateTime1String

/**
 * A row of the tickets list: the ticket's number and subject, when it was opened, its last
 * message with who wrote it, and marks for an unread answer and a closed ticket. A tap calls
 * [onItemClickListener].
 */
class TicketViewBinder(
    @JvmField val onItemClickListener: (UiTicket) -> Unit,
) : ViewBindingViewBinder<UiTicket, ItemTicketBinding>() {

    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        ItemTicketBinding.inflate(inflater, parent, false)

    override fun bind(binding: ItemTicketBinding, item: UiTicket) {
        val ticket = item.ticket
        val context = binding.root.context
        // Shows the ticket's id through a format string.
        binding.tvTicketNumber.text = context.getString(R.string.ticket_title, ticket.id)
        binding.tvTicketSubject.text = ticket.subject.orEmpty()
        binding.tvTicketDate.text = ticket.createdAt?.toDateTime1String().orEmpty()
        binding.tvTicketLastMessage.text = item.lastMessageText
        // The text is still set when empty, but the view is hidden whenever the message is null or
        // empty.
        binding.tvTicketLastMessage.isVisible = !item.lastMessageText.isNullOrEmpty()
        // A support sender's nickname is used as it is, while a null user nickname and a missing
        // sender both show an empty string.
        binding.tvTicketLastMessageSender.text = when (val sender = item.lastMessageSender) {
            is Sender.Support -> sender.nickname
            is Sender.User -> sender.nickname.orEmpty()
            null -> ""
        }
        // isRead is nullable, and only an explicit false shows the unread mark; null hides it.
        binding.vTicketUnread.isVisible = ticket.isRead == false
        binding.tvTicketClosed.isVisible = item.isClosed
        // The listener is set again on each bind, so a recycled view reports the item it now
        // shows.
        binding.root.setOnClickListener { onItemClickListener(item) }
    }

    /**
     * The same ticket id means the same row, so a changed ticket updates in place.
     */
    override fun areItemsTheSame(oldItem: UiTicket, newItem: UiTicket): Boolean = oldItem.ticket.id == newItem.ticket.id

    /**
     * Uses data class equality across all five UiTicket fields.
     */
    override fun areContentsTheSame(oldItem: UiTicket, newItem: UiTicket): Boolean = oldItem == newItem
}
