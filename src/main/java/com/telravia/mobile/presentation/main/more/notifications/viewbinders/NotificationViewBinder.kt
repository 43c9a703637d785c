package com.telravia.mobile.presentation.main.more.notifications.viewbinders

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.mobile.databinding.ItemNotificationBinding
import com.telravia.mobile.presentation.app.toDateTime1String
import com.telravia.mobile.presentation.main.more.notifications.items.NotificationItem

/**
 * A notification row: its message, when it came and an unread mark. A tap calls
 * [onItemClickListener] (the screen toggles the read state), a long press
 * [onItemLongClickListener] (the screen's action menu). The message's link ranges carry
 * [linkSpan]; the row's message view keeps the item's links as its tag, where the span looks up
 * the tapped one. [linkColor] is read at each bind.
 */
class NotificationViewBinder(
    @JvmField val onItemClickListener: (NotificationItem) -> Unit,
    @JvmField val onItemLongClickListener: (NotificationItem) -> Boolean,
    private val linkSpan: ClickableSpan,
    private val linkColor: () -> Int,
) : ViewBindingViewBinder<NotificationItem, ItemNotificationBinding>() {

    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        ItemNotificationBinding.inflate(inflater, parent, false)

    override fun bind(binding: ItemNotificationBinding, item: NotificationItem) {
        val notification = item.content
        val message = notification.message.orEmpty()
        val text = SpannableString(message)
        // One span object serves the row, so it marks the first link that fits the message.
        item.links.firstOrNull { it.second != null && it.first.first >= 0 && it.first.last <= message.length }
            ?.let { text.setSpan(linkSpan, it.first.first, it.first.last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        binding.tvNotificationMessage.apply {
            setLinkTextColor(linkColor())
            movementMethod = LinkMovementMethod.getInstance()
            tag = item.links
            this.text = text
            // The link handling makes the message take long presses of its own: they open the row's sheet.
            setOnLongClickListener { onItemLongClickListener(item) }
        }
        binding.tvNotificationTime.text = notification.createdAt?.toDateTime1String().orEmpty()
        binding.vNotificationUnread.isVisible = !notification.read
        binding.root.setOnClickListener { onItemClickListener(item) }
        binding.root.setOnLongClickListener { onItemLongClickListener(item) }
    }

    override fun areItemsTheSame(oldItem: NotificationItem, newItem: NotificationItem): Boolean =
        oldItem.content.id == newItem.content.id

    override fun areContentsTheSame(oldItem: NotificationItem, newItem: NotificationItem): Boolean =
        oldItem == newItem
}
