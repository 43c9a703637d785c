package com.telravia.mobile.presentation.main.chats.viewbinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.mobile.features.chats.presentation.databinding.ItemChatBinding
import com.telravia.mobile.model.mg.chat.message.BasicMessage
import com.telravia.mobile.presentation.main.chats.items.MessageItem

/**
 * A message found by a search, drawn as a chat row: the message's chat, its text and time. A
 * click hands the item on (it opens the chat at that message).
 */
class MessageViewBinder(
    private val click: (MessageItem) -> Unit,
) : ViewBindingViewBinder<MessageItem, ItemChatBinding>() {

    /** The row click, as the shared BinderClickListener (class id 21) calls it. */
    val onItemClickListener: (MessageItem) -> Unit get() = click

    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        ItemChatBinding.inflate(inflater, parent, false)

    override fun bind(binding: ItemChatBinding, item: MessageItem) {
        val message = item.content
        binding.root.tag = item
        binding.tvChatTitle.text = message.chat.name
        binding.tvChatChannel.text = message.chat.channel?.name.orEmpty()
        binding.tvLastActivityDate.text = ChatViewBinder.formatLastActivity(message.time)
        binding.tvLastMessage.text = (message as? BasicMessage)?.content.orEmpty()
        binding.vUnreadCounter.isVisible = false
        binding.ivReaction.isVisible = false
        binding.vChatTimer.isVisible = false
        binding.ivChatAppointed.isVisible = false
        binding.root.setOnClickListener { click(item) }
    }

    override fun areItemsTheSame(oldItem: MessageItem, newItem: MessageItem): Boolean = oldItem.content.id == newItem.content.id

    override fun areContentsTheSame(oldItem: MessageItem, newItem: MessageItem): Boolean = oldItem.content == newItem.content
}
