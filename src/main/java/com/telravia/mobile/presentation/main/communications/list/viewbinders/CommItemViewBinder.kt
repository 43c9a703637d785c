package com.telravia.mobile.presentation.main.communications.list.viewbinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.mobile.databinding.ItemCommunicationBinding
import com.telravia.mobile.presentation.app.toDateTime1String
import java.time.LocalDateTime

/**
 * A row of an order's communication list: the title (subject or template), when it was sent, to
 * whom, and the start of its text. A click hands the item on (it opens the details).
 */
abstract class CommItemViewBinder<T : Any>(
    private val click: (T) -> Unit,
) : ViewBindingViewBinder<T, ItemCommunicationBinding>() {

    /** The row click, as the shared BinderClickListener (class ids 26-28) calls it. */
    val onItemClickListener: (T) -> Unit get() = click

    abstract fun id(item: T): String

    abstract fun title(item: T): String?

    abstract fun sentAt(item: T): LocalDateTime?

    abstract fun recipient(item: T): String?

    abstract fun text(item: T): String?

    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        ItemCommunicationBinding.inflate(inflater, parent, false)

    override fun bind(binding: ItemCommunicationBinding, item: T) {
        binding.tvCommTitle.text = title(item)?.takeIf { it.isNotBlank() } ?: "—"
        binding.tvCommDate.text = sentAt(item)?.toDateTime1String().orEmpty()
        val recipient = recipient(item)
        binding.tvCommRecipient.text = recipient.orEmpty()
        binding.tvCommRecipient.isVisible = !recipient.isNullOrBlank()
        val text = text(item)
        binding.tvCommText.text = text.orEmpty()
        binding.tvCommText.isVisible = !text.isNullOrBlank()
        binding.root.setOnClickListener { click(item) }
    }

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = id(oldItem) == id(newItem)

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
