/*
 * Rows arrive as paged data, and one ViewBinders object keyed by item class does all per-row work:
 * view type, holder creation, binding, recycling and the diff callback that tells
 * PagingDataAdapter which rows changed.
 */
package com.telravia.mobile.presentation.main.products.filter.productgroups

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import com.telravia.core.android.recyclerview.adapter.ViewBinders
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewHolder

/**
 * The paged rows of the product-group picker: groups to choose are drawn by
 * [ProductGroupViewBinder], groups to open by [ExpandableProductGroupViewBinder].
 */
class ProductGroupsAdapter private constructor(private val viewBinders: ViewBinders) :
    PagingDataAdapter<ProductGroupAdapterItem, ViewBindingViewHolder<ViewBinding>>(diffCallbackOf(viewBinders)) {

    /**
     * Maps each row class to its binder, so the row's runtime class chooses how it is drawn.
     */
    constructor(
        productGroupViewBinder: ProductGroupViewBinder,
        expandableProductGroupViewBinder: ExpandableProductGroupViewBinder,
    ) : this(
        ViewBinders.byClass(
            arrayOf(
                SelectableProductGroup::class.java to productGroupViewBinder,
                ExpandableProductGroups::class.java to expandableProductGroupViewBinder,
            )
        )
    )

    /**
     * Reading the item through getItem also tells the paging about the access.
     */
    override fun getItemViewType(position: Int): Int = viewBinders.getItemViewType(getItem(position)!!)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingViewHolder<ViewBinding> =
        viewBinders.createViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: ViewBindingViewHolder<ViewBinding>, position: Int) {
        // A null item is a placeholder; its holder is left as it is.
        getItem(position)?.let { viewBinders.bind(holder, it, emptyList()) }
    }

    /**
     * Payloads go on to the binder so it can update part of a row; the overload above passes an
     * empty list, which means a full bind.
     */
    override fun onBindViewHolder(holder: ViewBindingViewHolder<ViewBinding>, position: Int, payloads: MutableList<Any>) {
        getItem(position)?.let { viewBinders.bind(holder, it, payloads) }
    }

    /**
     * The binder that bound the holder gets to release it before reuse.
     */
    override fun onViewRecycled(holder: ViewBindingViewHolder<ViewBinding>) {
        viewBinders.recycle(holder)
    }

    /**
     * A companion function, because the diff callback is needed in the superclass constructor
     * call, before the instance exists.
     */
    private companion object {
        /**
         * The cast holds because the ViewBinders built here only holds the two
         * ProductGroupAdapterItem classes.
         */
        @Suppress("UNCHECKED_CAST")
        fun diffCallbackOf(viewBinders: ViewBinders): DiffUtil.ItemCallback<ProductGroupAdapterItem> =
            viewBinders.diffCallback as DiffUtil.ItemCallback<ProductGroupAdapterItem>
    }
}
