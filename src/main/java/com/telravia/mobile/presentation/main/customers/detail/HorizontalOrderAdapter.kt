package com.telravia.mobile.presentation.main.customers.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewHolder
import com.telravia.mobile.R
import com.telravia.mobile.databinding.ItemOrderHorizontalBinding
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.presentation.app.toDateTime1String
import com.telravia.mobile.presentation.app.utils.format
import com.telravia.mobile.presentation.main.files.FileAdapterClickListener

/**
 * A customer's latest orders as horizontal cards: number, creation time, status and total. A tap
 * hands the order's id to [onClickListener].
 */
class HorizontalOrderAdapter(
    private val defaultCurrencyCode: String,
    onOrderClickListener: OnOrderClickListener?,
) : RecyclerView.Adapter<ViewBindingViewHolder<ItemOrderHorizontalBinding>>() {

    fun interface OnOrderClickListener {
        fun onClick(orderId: String)
    }

    val onClickListener: OnOrderClickListener? = onOrderClickListener

    private var orders: List<Order.Set3> = emptyList()

    /** Shows [list]; anything but orders in it is skipped. */
    fun submitList(list: List<*>?) {
        orders = list.orEmpty().filterIsInstance<Order.Set3>()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = orders.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingViewHolder<ItemOrderHorizontalBinding> =
        ViewBindingViewHolder(ItemOrderHorizontalBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewBindingViewHolder<ItemOrderHorizontalBinding>, position: Int) {
        val order = orders[position]
        with(holder.binding) {
            val context = root.context
            tvOrderNumber.text = order.number ?: context.getString(R.string.not_specified)
            tvOrderCreatedAt.text = order.createdAt?.toDateTime1String()
            tvOrderStatus.text = order.status?.name
            tvOrderTotalSumm.text = order.totalSumm.format(defaultCurrencyCode)
            // Set on every bind so a recycled card reports the order it now shows.
            root.setOnClickListener(FileAdapterClickListener(3, this@HorizontalOrderAdapter, order))
        }
    }
}
