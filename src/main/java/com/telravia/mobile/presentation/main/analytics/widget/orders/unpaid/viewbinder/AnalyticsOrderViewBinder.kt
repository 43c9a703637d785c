package com.telravia.mobile.presentation.main.analytics.widget.orders.unpaid.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.mobile.features.analytics.presentation.databinding.ItemAnalyticsOrderBinding
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.presentation.app.toDateTime1String

/**
 * A row of an order-list widget: the order's number, its status and when it was created. A tap
 * goes to [onItemClickListener], which the widget sets to open the order.
 */
abstract class AnalyticsOrderViewBinder : ViewBindingViewBinder<Order.Set3, ItemAnalyticsOrderBinding>() {

    var onItemClickListener: ((Order.Set3) -> Unit)? = null

    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        ItemAnalyticsOrderBinding.inflate(inflater, parent)

    override fun bind(binding: ItemAnalyticsOrderBinding, item: Order.Set3) {
        binding.tvAnalyticsOrder.text = item.number
        binding.tvAnalyticsManager.text = item.status?.name
        binding.tvAnalyticsTimeExpired.text = item.createdAt?.toDateTime1String()
        binding.root.setOnClickListener { onItemClickListener?.invoke(item) }
    }

    override fun areItemsTheSame(oldItem: Order.Set3, newItem: Order.Set3) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Order.Set3, newItem: Order.Set3) = oldItem == newItem
}
