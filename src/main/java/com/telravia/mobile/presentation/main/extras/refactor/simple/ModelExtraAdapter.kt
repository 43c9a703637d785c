package com.telravia.mobile.presentation.main.extras.refactor.simple

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewHolder
import com.telravia.mobile.presentation.main.extras.refactor.Extra

/**
 * The paged list of a picker whose rows are model values: each value is shown and picked as its
 * Extra ([toExtra]), drawn by [SimpleExtraViewBinder] with a check box (several may be picked) or
 * a radio button (one), checked while [isItemSelected] holds; a tap goes to [onItemSelected].
 * Rows are the same row when their Extras' ids match.
 */
open class ModelExtraAdapter<T : Any>(
    isMultiSelect: Boolean,
    onItemSelected: (Extra) -> Unit,
    isItemSelected: (Extra) -> Boolean,
    private val toExtra: (T) -> Extra,
) : PagingDataAdapter<T, ViewBindingViewHolder<ViewBinding>>(diffCallback(toExtra)) {

    private val viewBinder = SimpleExtraViewBinder(isMultiSelect, onItemSelected, isItemSelected, false)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingViewHolder<ViewBinding> =
        viewBinder.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: ViewBindingViewHolder<ViewBinding>, position: Int) {
        // A placeholder row (not loaded yet) has no value and stays as it is.
        getItem(position)?.let { viewBinder.bind(holder.binding, toExtra(it)) }
    }

    private companion object {
        fun <T : Any> diffCallback(toExtra: (T) -> Extra) = object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T) = toExtra(oldItem).id == toExtra(newItem).id
            override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        }
    }
}
