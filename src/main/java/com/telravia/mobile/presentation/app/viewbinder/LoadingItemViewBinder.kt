/*
 * Draws a paged list's loading row from item_loading; no bind is overridden here, so nothing of
 * the item is bound.
 */
package com.telravia.mobile.presentation.app.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.mobile.databinding.ItemLoadingBinding
import com.telravia.mobile.presentation.app.item.LoadingItem

/** The progress row (item_loading) shown while a page loads. */
object LoadingItemViewBinder : ViewBindingViewBinder<LoadingItem, ItemLoadingBinding>() {

    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        ItemLoadingBinding.inflate(inflater, parent)

    /**
     * Always true, so the diff keeps one loading row's view across list updates.
     */
    override fun areItemsTheSame(oldItem: LoadingItem, newItem: LoadingItem): Boolean = true

    /**
     * Nothing of the item is drawn here that could differ.
     */
    override fun areContentsTheSame(oldItem: LoadingItem, newItem: LoadingItem): Boolean = true
}
