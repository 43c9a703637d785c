package com.telravia.core.android.recyclerview.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import java.util.concurrent.ConcurrentHashMap

/**
 * The dispatch shared by the adapters of this package: finds the view binder of an item, gives
 * each (binder, binder's view type) pair an adapter view type, and forwards creating, binding,
 * recycling and diffing to the binder.
 */
internal class ViewBinders(
    private val binderOf: (Any) -> ViewBindingViewBinder<Any, ViewBinding>,
    binders: Collection<ViewBindingViewBinder<Any, ViewBinding>> = emptyList(),
) {

    /**
     * Adapter view type to (binder, binder's own view type). A binder's default rows take its
     * [ViewBindingViewBinder.viewType], known from the start, so rows can be created before any
     * item is seen; its other view types get new numbers when first met.
     */
    private val viewTypes = HashMap<Int, Pair<ViewBindingViewBinder<Any, ViewBinding>, Int>>()

    init {
        binders.forEach { viewTypes[it.viewType] = it to it.viewType }
    }

    fun getItemViewType(item: Any): Int {
        val binder = binderOf(item)
        val key = binder to binder.getItemViewType(item)
        if (key.second == binder.viewType) {
            viewTypes.putIfAbsent(binder.viewType, key)
            return binder.viewType
        }
        viewTypes.entries.firstOrNull { it.value == key }?.let { return it.key }
        val viewType = ViewBindingViewBinder.nextViewType()
        viewTypes[viewType] = key
        return viewType
    }

    fun getItemId(item: Any): Long = binderOf(item).getItemId(item)

    fun createViewHolder(parent: ViewGroup, viewType: Int): ViewBindingViewHolder<ViewBinding> {
        val (binder, binderViewType) = viewTypes[viewType]
            ?: throw IllegalArgumentException("No view binder for view type $viewType")
        return binder.onCreateViewHolder(parent, binderViewType)
    }

    fun bind(holder: ViewBindingViewHolder<ViewBinding>, item: Any, payloads: List<Any>) {
        val binder = binderOf(item)
        if (payloads.isEmpty()) {
            binder.bind(holder.binding, item)
        } else {
            payloads.forEach { payload -> binder.bindPayload(holder.binding, item, payload) }
        }
    }

    fun recycle(holder: ViewBindingViewHolder<ViewBinding>) {
        viewTypes[holder.itemViewType]?.first?.recycle(holder.binding)
    }

    /**
     * Items drawn by different binders are never the same row.
     */
    val diffCallback = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            val binder = binderOf(oldItem)
            return binder === binderOf(newItem) && binder.areItemsTheSame(oldItem, newItem)
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
            binderOf(oldItem).areContentsTheSame(oldItem, newItem)

        override fun getChangePayload(oldItem: Any, newItem: Any): Any? =
            binderOf(oldItem).getChangePayload(oldItem, newItem)
    }

    companion object {

        @Suppress("UNCHECKED_CAST")
        fun single(binder: ViewBindingViewBinder<*, *>): ViewBinders {
            val anyBinder = binder as ViewBindingViewBinder<Any, ViewBinding>
            return ViewBinders({ anyBinder }, listOf(anyBinder))
        }

        /**
         * [pairs] map item classes to binders; an item takes the binder of its own class, else of
         * the first listed class it is an instance of.
         */
        @Suppress("UNCHECKED_CAST")
        fun byClass(pairs: Array<out Pair<*, *>?>): ViewBinders {
            val binders = LinkedHashMap<Class<*>, ViewBindingViewBinder<Any, ViewBinding>>()
            pairs.filterNotNull().forEach { (itemClass, binder) ->
                binders[itemClass as Class<*>] = binder as ViewBindingViewBinder<Any, ViewBinding>
            }
            val resolved = ConcurrentHashMap<Class<*>, ViewBindingViewBinder<Any, ViewBinding>>(binders)
            return ViewBinders({ item ->
                resolved.getOrPut(item.javaClass) {
                    binders.entries.firstOrNull { it.key.isInstance(item) }?.value
                        ?: throw IllegalArgumentException("No view binder for ${item.javaClass.name}")
                }
            }, binders.values.distinct())
        }
    }
}
