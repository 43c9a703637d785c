package com.telravia.mobile.presentation.main.orders.detail.history.status

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.mobile.databinding.ItemOrderStatusHistoryBinding
import com.telravia.mobile.presentation.app.format
import com.telravia.mobile.presentation.app.toDateTime1String
import com.telravia.mobile.presentation.main.pick.tags.TagClickListener

/**
 * A row of the order's status history: the new status, when it was set, how long the order had
 * been in the state before (days and hours at most; hidden when unknown or zero) and, when the
 * change has a comment, an icon; a tap on such a row passes the comment to [onClickComment].
 */
class OrderStatusHistoryViewBinder(
    val onClickComment: (String) -> Unit,
) : ViewBindingViewBinder<OrderStatusHistory, ItemOrderStatusHistoryBinding>() {

    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ItemOrderStatusHistoryBinding =
        ItemOrderStatusHistoryBinding.inflate(inflater, parent, false)

    override fun bind(binding: ItemOrderStatusHistoryBinding, item: OrderStatusHistory) {
        val change = item.data
        binding.tvStatus.text = change.newStatus?.name
        binding.tvCreatedAt.text = change.createdAt.toDateTime1String()
        val duration = format(binding.root.context, item.duration, 2)
        binding.tvDuration.text = duration
        binding.tvDuration.isVisible = !duration.isNullOrEmpty()
        val hasComment = change.comment != null
        binding.ivComment.isVisible = hasComment
        // Rows are recycled, so a row without a comment drops the handler of an earlier one.
        if (hasComment) {
            binding.root.setOnClickListener(TagClickListener(item, 14, this))
        } else {
            binding.root.setOnClickListener(null)
        }
        binding.root.isClickable = hasComment
    }

    override fun areItemsTheSame(oldItem: OrderStatusHistory, newItem: OrderStatusHistory): Boolean =
        oldItem.data.id == newItem.data.id

    override fun areContentsTheSame(oldItem: OrderStatusHistory, newItem: OrderStatusHistory): Boolean =
        oldItem == newItem
}
