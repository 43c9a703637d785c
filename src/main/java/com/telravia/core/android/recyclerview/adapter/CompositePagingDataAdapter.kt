package com.telravia.core.android.recyclerview.adapter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.viewbinding.ViewBinding

/**
 * A paging adapter whose items are drawn by the view binder of their class (pairs of item class
 * to [ViewBindingViewBinder]). Placeholders (null items) are not drawn.
 */
open class CompositePagingDataAdapter internal constructor(private val viewBinders: ViewBinders) :
    PagingDataAdapter<Any, ViewBindingViewHolder<ViewBinding>>(viewBinders.diffCallback) {

    constructor(vararg pairs: Pair<*, *>?) : this(ViewBinders.byClass(pairs))

    override fun getItemViewType(position: Int): Int = viewBinders.getItemViewType(getItem(position)!!)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingViewHolder<ViewBinding> =
        viewBinders.createViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: ViewBindingViewHolder<ViewBinding>, position: Int) {
        getItem(position)?.let { viewBinders.bind(holder, it, emptyList()) }
    }

    override fun onBindViewHolder(holder: ViewBindingViewHolder<ViewBinding>, position: Int, payloads: MutableList<Any>) {
        getItem(position)?.let { viewBinders.bind(holder, it, payloads) }
    }

    override fun onViewRecycled(holder: ViewBindingViewHolder<ViewBinding>) {
        viewBinders.recycle(holder)
    }
}
