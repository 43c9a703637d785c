/*
 * Draws the orders sheet's rows through one private view binder handed to a paging adapter base.
 * The binder inflates a horizontal order row and fills it by row kind. It wires a tap and a long
 * tap to the click and long-click listeners, and tells the paging diff which rows are the same row
 * and which look the same.
 */
package com.telravia.mobile.presentation.main.orders.bottomsheet.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.telravia.core.android.recyclerview.adapter.SimplePagingDataAdapter
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.mobile.R
import com.telravia.mobile.databinding.ItemOrderHorizontalBinding
import com.telravia.mobile.presentation.app.toDateTime1String
import com.telravia.mobile.presentation.app.utils.format

/**
 * The rows of the customer's orders sheet ([OrderAdapterModel]): the local draft ("New order")
 * and the customer's orders, each with number, creation time, status and total. A tap on a row
 * goes to [orderOnClickListener], a long tap to [orderNumberLongClickListener]. The row has no
 * date, action, phone, client, waybill or track controls of its own, so those listeners are kept
 * for the screens that draw them.
 */
class OrdersListAdapter(
    val dateChangeListener: (OrderAdapterModel) -> Unit,
    val orderOnClickListener: (OrderAdapterModel) -> Unit,
    val actionClickListener: (OrderAdapterModel) -> Unit,
    val phoneClickListener: (OrderAdapterModel) -> Unit,
    val clientClickListener: (OrderAdapterModel) -> Unit,
    val orderItemWaybillClickListener: (OrderAdapterModel) -> Unit,
    val orderItemTrackClickListener: (OrderAdapterModel) -> Unit,
    val orderNumberLongClickListener: (OrderAdapterModel) -> Unit,
) : SimplePagingDataAdapter(RowViewBinder(orderOnClickListener, orderNumberLongClickListener)) {

    /**
     * Receives only the tap and long-tap listeners and is built once, inside the superclass
     * constructor call.
     */
    private class RowViewBinder(
        private val onClick: (OrderAdapterModel) -> Unit,
        private val onLongClick: (OrderAdapterModel) -> Unit,
    ) : ViewBindingViewBinder<OrderAdapterModel, ItemOrderHorizontalBinding>() {

        /**
         * Passing false leaves adding the row to its parent to the RecyclerView.
         */
        override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
            ItemOrderHorizontalBinding.inflate(inflater, parent, false)

        override fun bind(binding: ItemOrderHorizontalBinding, item: OrderAdapterModel) {
            val context = binding.root.context
            // Both row kinds fill the same four views. They differ only in how the number view
            // gets its text.
            when (item) {
                is OrderAdapterModel.Draft -> {
                    // A draft row is always titled with the new-order string, whatever the draft
                    // holds.
                    binding.tvOrderNumber.text = context.getString(R.string.new_order)
                    // A null date, status or total sets null text, so the view shows nothing for
                    // that field.
                    binding.tvOrderCreatedAt.text = item.order.createdAt?.toDateTime1String()
                    binding.tvOrderStatus.text = item.order.status?.name
                    binding.tvOrderTotalSumm.text = item.order.totalSumm?.format()
                }
                is OrderAdapterModel.Set5 -> {
                    // An order without a number shows the not-specified string.
                    binding.tvOrderNumber.text = item.order.number ?: context.getString(R.string.not_specified)
                    binding.tvOrderCreatedAt.text = item.order.createdAt?.toDateTime1String()
                    binding.tvOrderStatus.text = item.order.status?.name
                    binding.tvOrderTotalSumm.text = item.order.totalSumm?.format()
                }
            }
            // Listeners are set on each bind, so a recycled row reports the item it now shows.
            binding.root.setOnClickListener { onClick(item) }
            // The long tap works only on the number, and returning true consumes it so no tap
            // follows.
            binding.tvOrderNumber.setOnLongClickListener { onLongClick(item); true }
        }

        /**
         * The draft row counts as one row whatever its contents, so an edited draft updates in
         * place. Orders match by id, and a draft never matches an order.
         */
        override fun areItemsTheSame(oldItem: OrderAdapterModel, newItem: OrderAdapterModel): Boolean = when {
            oldItem is OrderAdapterModel.Draft && newItem is OrderAdapterModel.Draft -> true
            oldItem is OrderAdapterModel.Set5 && newItem is OrderAdapterModel.Set5 -> oldItem.order.id == newItem.order.id
            else -> false
        }

        /**
         * Uses data-class equality of the row models, which compares the wrapped orders.
         */
        override fun areContentsTheSame(oldItem: OrderAdapterModel, newItem: OrderAdapterModel): Boolean = oldItem == newItem
    }
}
