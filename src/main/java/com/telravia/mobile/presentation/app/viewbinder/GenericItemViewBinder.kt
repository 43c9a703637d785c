package com.telravia.mobile.presentation.app.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder

/**
 * A row that only shows the layout [layoutResId] (an empty text, a shimmer while loading):
 * nothing of the item is bound, so any two items are the same row.
 */
class GenericItemViewBinder(@LayoutRes val layoutResId: Int) : ViewBindingViewBinder<Any, ViewBinding>() {

    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(layoutResId, parent, false)
        return object : ViewBinding {
            override fun getRoot(): View = view
        }
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = true

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = true
}
