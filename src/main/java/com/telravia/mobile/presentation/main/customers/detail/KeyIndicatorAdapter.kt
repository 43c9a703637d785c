package com.telravia.mobile.presentation.main.customers.detail

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewHolder
import com.telravia.mobile.R
import com.telravia.mobile.databinding.ItemKeyIndicatorBinding
import com.telravia.mobile.model.customer.CustomerCorporate
import com.telravia.mobile.presentation.app.utils.format

/**
 * The key figures of a customer card in a horizontal row: total, average and margin amounts and
 * the number of orders. The customer card sets [keyDataItems] itself; the corporate card hands
 * its customer to [bind].
 */
class KeyIndicatorAdapter : RecyclerView.Adapter<ViewBindingViewHolder<ItemKeyIndicatorBinding>>() {

    var keyDataItems: List<KeyDataItem> = emptyList()

    private var context: Context? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        context = recyclerView.context
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        context = null
    }

    /**
     * Shows the figures of a corporate customer, each amount in its own currency; a missing amount
     * shows the not-specified label. Does nothing while the adapter is not attached to a list.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun bind(customerCorporate: CustomerCorporate.Set1?) {
        val context = context ?: return
        val notSpecified = context.getString(R.string.not_specified)
        keyDataItems = if (customerCorporate == null) {
            emptyList()
        } else {
            listOf(
                KeyDataItem(context.getString(R.string.label_total_summ), customerCorporate.totalSumm?.format() ?: notSpecified),
                KeyDataItem(context.getString(R.string.label_average_summ), customerCorporate.averageSumm?.format() ?: notSpecified),
                KeyDataItem(context.getString(R.string.label_orders_count), customerCorporate.ordersCount ?: 0),
                KeyDataItem(context.getString(R.string.label_margin_summ), customerCorporate.marginSumm?.format() ?: notSpecified),
            )
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = keyDataItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingViewHolder<ItemKeyIndicatorBinding> =
        ViewBindingViewHolder(ItemKeyIndicatorBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewBindingViewHolder<ItemKeyIndicatorBinding>, position: Int) {
        val item = keyDataItems[position]
        holder.binding.tvKeyIndicatorLabel.text = item.label
        holder.binding.tvKeyIndicatorValue.text = item.value?.toString()
    }
}
