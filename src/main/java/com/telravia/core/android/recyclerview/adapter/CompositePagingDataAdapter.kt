package com.telravia.core.android.recyclerview.adapter

import android.view.View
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

    override fun getItemViewType(position: Int): Int = getItem(position)?.let(viewBinders::getItemViewType) ?: VIEW_TYPE_PLACEHOLDER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingViewHolder<ViewBinding> =
        if (viewType == VIEW_TYPE_PLACEHOLDER) ViewBindingViewHolder(View(parent.context).let { ViewBinding { it } })
        else viewBinders.createViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: ViewBindingViewHolder<ViewBinding>, position: Int) {
        getItem(position)?.let { viewBinders.bind(holder, it, emptyList()) }
    }

    override fun onBindViewHolder(holder: ViewBindingViewHolder<ViewBinding>, position: Int, payloads: MutableList<Any>) {
        getItem(position)?.let { viewBinders.bind(holder, it, payloads) }
    }

    override fun onViewRecycled(holder: ViewBindingViewHolder<ViewBinding>) {
        viewBinders.recycle(holder)
    }

    private companion object {
        /** The rows of placeholders: empty views, apart from every binder's view type. */
        const val VIEW_TYPE_PLACEHOLDER = Int.MIN_VALUE
    }
}
