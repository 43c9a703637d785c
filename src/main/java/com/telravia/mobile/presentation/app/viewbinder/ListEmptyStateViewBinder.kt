package com.telravia.mobile.presentation.app.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.mobile.presentation.app.item.EmptyItem

/**
 * The empty-state rows a paged list may carry among its items: [EmptyItem] is drawn by
 * [emptyViewBinder], any other item (the filtered-empty row) by [emptyFilterViewBinder]. The two
 * binders' view types are kept apart (even for the first, odd for the second).
 */
class ListEmptyStateViewBinder(
    emptyViewBinder: ViewBindingViewBinder<*, *>,
    emptyFilterViewBinder: ViewBindingViewBinder<*, *>,
) : ViewBindingViewBinder<Any, ViewBinding>() {

    @Suppress("UNCHECKED_CAST")
    private val emptyViewBinder = emptyViewBinder as ViewBindingViewBinder<Any, ViewBinding>

    @Suppress("UNCHECKED_CAST")
    private val emptyFilterViewBinder = emptyFilterViewBinder as ViewBindingViewBinder<Any, ViewBinding>

    private fun binderOf(item: Any) = if (item is EmptyItem) emptyViewBinder else emptyFilterViewBinder

    override fun getItemViewType(item: Any): Int =
        binderOf(item).getItemViewType(item) * 2 + if (item is EmptyItem) 0 else 1

    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        (if (viewType % 2 == 0) emptyViewBinder else emptyFilterViewBinder).createBinding(viewType / 2, inflater, parent)

    override fun bind(binding: ViewBinding, item: Any) = binderOf(item).bind(binding, item)

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        oldItem.javaClass == newItem.javaClass && binderOf(oldItem).areItemsTheSame(oldItem, newItem)

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        binderOf(oldItem).areContentsTheSame(oldItem, newItem)
}
