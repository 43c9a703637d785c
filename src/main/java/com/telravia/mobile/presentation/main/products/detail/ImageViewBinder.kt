/*
 * Binds image URL strings to ItemImageBinding rows; items are typed Any but are cast to String, so
 * only strings may be supplied.
 */
package com.telravia.mobile.presentation.main.products.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.telravia.mobile.presentation.app.glide.load
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.mobile.R
import com.telravia.mobile.databinding.ItemImageBinding

object ImageViewBinder : ViewBindingViewBinder<Any, ViewBinding>() {
    override fun createBinding(
        viewType: Int,
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewBinding {
        return ItemImageBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: ViewBinding, item: Any) {
        binding as ItemImageBinding
        item as String
        binding.ivImage.load(item, R.drawable.ic_default_item)
    }

    /**
     * The URL string is the item's identity, so equal URLs count as the same item.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        oldItem as String
        newItem as String
        return oldItem == newItem
    }

    /**
     * Once identities match, the contents are always reported equal, because the string holds
     * nothing else to compare, so an item is never rebound for a content change.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        oldItem as String
        newItem as String
        return true
    }
}
