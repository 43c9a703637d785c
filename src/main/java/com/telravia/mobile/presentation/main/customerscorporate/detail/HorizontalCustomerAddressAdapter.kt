package com.telravia.mobile.presentation.main.customerscorporate.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewHolder
import com.telravia.mobile.R
import com.telravia.mobile.databinding.ItemCustomerAddressHorizontalBinding
import com.telravia.mobile.model.customer.address.CustomerAddress
import com.telravia.mobile.presentation.app.utils.toFormatAddress
import com.telravia.mobile.presentation.main.files.FileAdapterClickListener

/**
 * The addresses of a corporate customer as horizontal cards: name, main mark and the address
 * as text. A tap opens the address (FileAdapterClickListener, id 10) for the card of
 * [onClickListener]'s corporate customer; with no listener a tap does nothing.
 */
class HorizontalCustomerAddressAdapter(
    val onClickListener: CustomerCorporateClickListener?,
) : ListAdapter<CustomerAddress, ViewBindingViewHolder<ItemCustomerAddressHorizontalBinding>>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingViewHolder<ItemCustomerAddressHorizontalBinding> =
        ViewBindingViewHolder(ItemCustomerAddressHorizontalBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewBindingViewHolder<ItemCustomerAddressHorizontalBinding>, position: Int) {
        val address = getItem(position)
        with(holder.binding) {
            val context = root.context
            tvAddressName.text = address.name?.takeIf { it.isNotBlank() } ?: context.getString(R.string.not_specified)
            tvAddressText.text = toFormatAddress(address)
            ivIsMain.isVisible = address.isMain
            // Set on every bind so a recycled card opens the address it now shows.
            root.setOnClickListener(FileAdapterClickListener(10, this@HorizontalCustomerAddressAdapter, address))
        }
    }

    private companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CustomerAddress>() {
            override fun areItemsTheSame(oldItem: CustomerAddress, newItem: CustomerAddress) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: CustomerAddress, newItem: CustomerAddress) = oldItem == newItem
        }
    }
}
