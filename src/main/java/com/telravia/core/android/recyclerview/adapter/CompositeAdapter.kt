package com.telravia.core.android.recyclerview.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding

/**
 * A list adapter whose items are drawn by the view binder of their class (pairs of item class to
 * [ViewBindingViewBinder]).
 */
open class CompositeAdapter internal constructor(private val viewBinders: ViewBinders) :
    ListAdapter<Any, ViewBindingViewHolder<ViewBinding>>(AsyncDifferConfig.Builder(viewBinders.diffCallback).build()) {

    constructor(vararg pairs: Pair<*, *>?) : this(ViewBinders.byClass(pairs))

    override fun getItemViewType(position: Int): Int = viewBinders.getItemViewType(getItem(position))

    override fun getItemId(position: Int): Long = viewBinders.getItemId(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingViewHolder<ViewBinding> =
        viewBinders.createViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: ViewBindingViewHolder<ViewBinding>, position: Int) {
        viewBinders.bind(holder, getItem(position), emptyList())
    }

    override fun onBindViewHolder(holder: ViewBindingViewHolder<ViewBinding>, position: Int, payloads: MutableList<Any>) {
        viewBinders.bind(holder, getItem(position), payloads)
    }

    override fun onViewRecycled(holder: ViewBindingViewHolder<ViewBinding>) {
        viewBinders.recycle(holder)
    }

    /**
     * Collects view binders whose class names its item type as the first type argument of
     * [ViewBindingViewBinder], and builds the adapter that maps those item classes to them.
     */
    class Builder {

        private val pairs = ArrayList<Pair<Class<*>, ViewBindingViewBinder<*, *>>>()

        fun add(viewBinder: ViewBindingViewBinder<*, *>): Builder {
            pairs.add(itemClassOf(viewBinder.javaClass) to viewBinder)
            return this
        }

        fun build(): CompositeAdapter = CompositeAdapter(*pairs.toTypedArray())

        private fun itemClassOf(binderClass: Class<*>): Class<*> =
            viewBinderItemClass(binderClass)
                ?: throw IllegalArgumentException("${binderClass.name} names no item class")
    }
}
