package com.telravia.mobile.presentation.main.orders.bottomsheet.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.viewbinding.ViewBinding
import com.telravia.core.android.recyclerview.adapter.SimplePagingDataAdapter
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.mobile.R
import com.telravia.mobile.databinding.ItemOrderHorizontalBinding
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.presentation.app.toDateTime1String
import com.telravia.mobile.presentation.app.utils.format

/**
 * An order a chat message can carry ([Order.SetChatMessage]): number, creation time, status and
 * total. A tap picks the order ([onItemClickListener]).
 */
class SelectOrderViewBinder(
    val onItemClickListener: (Order.SetChatMessage) -> Unit,
) : ViewBindingViewBinder<Order.SetChatMessage, ItemOrderHorizontalBinding>() {

    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        ItemOrderHorizontalBinding.inflate(inflater, parent, false)

    override fun bind(binding: ItemOrderHorizontalBinding, item: Order.SetChatMessage) {
        binding.tvOrderNumber.text = item.number ?: binding.root.context.getString(R.string.not_specified)
        binding.tvOrderCreatedAt.text = item.createdAt?.toDateTime1String()
        binding.tvOrderStatus.text = item.status?.name
        binding.tvOrderTotalSumm.text = item.totalSumm?.format()
        // Set on every bind, so a recycled row hands back the order it now shows.
        binding.root.setOnClickListener { onItemClickListener(item) }
    }

    override fun areItemsTheSame(oldItem: Order.SetChatMessage, newItem: Order.SetChatMessage): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Order.SetChatMessage, newItem: Order.SetChatMessage): Boolean = oldItem == newItem

    companion object {
        /** The paging list of orders to pick from, each drawn by this binder. */
        fun createPagingAdapter(onItemClickListener: (Order.SetChatMessage) -> Unit): PagingDataAdapter<Any, *> =
            SimplePagingDataAdapter(SelectOrderViewBinder(onItemClickListener))
    }
}
