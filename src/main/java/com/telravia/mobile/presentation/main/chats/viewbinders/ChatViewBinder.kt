package com.telravia.mobile.presentation.main.chats.viewbinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.mobile.features.chats.presentation.databinding.ItemChatBinding
import com.telravia.mobile.model.mg.chat.message.BasicMessage
import com.telravia.mobile.presentation.main.chats.items.ChatItem
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * A chat row of the chat list: title, channel, last message and its time, the unread counter and
 * the reply deadline, and in multiselect whether the chat is picked. The row keeps its item as the view's tag (the swipe handler reads it); a
 * click and a long click (null: none) hand the item on.
 */
class ChatViewBinder(
    private val click: (ChatItem) -> Unit,
    private val longClick: ((ChatItem) -> Unit)?,
) : ViewBindingViewBinder<ChatItem, ItemChatBinding>() {

    /** The row click, as the shared BinderClickListener (class id 14) calls it. */
    val onItemClickListener: (ChatItem) -> Unit get() = click

    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        ItemChatBinding.inflate(inflater, parent, false)

    override fun bind(binding: ItemChatBinding, item: ChatItem) {
        val chat = item.content
        binding.root.tag = item
        binding.tvChatTitle.text = chat.name
        binding.tvChatChannel.text = chat.channel?.name.orEmpty()
        binding.tvLastActivityDate.text = formatLastActivity(chat.lastActivity)
        binding.tvLastMessage.text = (chat.lastMessage as? BasicMessage)?.content.orEmpty()
        val unread = chat.notReadMessages ?: 0
        binding.vUnreadCounter.count = unread
        binding.vUnreadCounter.isVisible = unread > 0 || chat.unread == true
        binding.ivReaction.isVisible = chat.reactionUnread
        binding.vChatTimer.isVisible = chat.replyDeadline != null
        binding.ivChatAppointed.isVisible = chat.lastDialog != null
        binding.checkboxChatItem.isVisible = item.isChecked != null
        binding.checkboxChatItem.isChecked = item.isChecked == true
        binding.root.setOnClickListener { click(item) }
        val longClick = longClick
        if (longClick != null) {
            binding.root.setOnLongClickListener {
                longClick(item)
                true
            }
        } else {
            binding.root.setOnLongClickListener(null)
            binding.root.isLongClickable = false
        }
    }

    override fun areItemsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean = oldItem.content.id == newItem.content.id

    override fun areContentsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean = oldItem.content == newItem.content && oldItem.isChecked == newItem.isChecked

    companion object {
        private val TIME = DateTimeFormatter.ofPattern("HH:mm")
        private val DATE = DateTimeFormatter.ofPattern("dd.MM.yy")

        /** Today's activity shows its time, older activity its date. */
        fun formatLastActivity(lastActivity: LocalDateTime): String =
            if (lastActivity.toLocalDate() == LocalDate.now()) lastActivity.format(TIME) else lastActivity.format(DATE)
    }
}
