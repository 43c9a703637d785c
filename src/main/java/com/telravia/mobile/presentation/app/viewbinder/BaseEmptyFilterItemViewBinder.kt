package com.telravia.mobile.presentation.app.viewbinder

import androidx.viewbinding.ViewBinding
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder

/**
 * Base of the binders of a list's single "nothing matches the filter" row
 * ([com.telravia.mobile.presentation.app.item.EmptyFilterItem]): there is only ever one such row,
 * so any two are the same row with the same content.
 */
abstract class BaseEmptyFilterItemViewBinder : ViewBindingViewBinder<Any, ViewBinding>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = true

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = true
}
