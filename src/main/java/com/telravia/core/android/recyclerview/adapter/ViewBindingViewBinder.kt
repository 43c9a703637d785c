package com.telravia.core.android.recyclerview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Draws one kind of list item [T] into a view binding [B]: creates the binding, binds items to it
 * and tells the adapter's diffing whether two items are the same row and have the same content.
 */
abstract class ViewBindingViewBinder<T : Any, B : ViewBinding> {

    /**
     * The adapter view type of this binder's rows (of its own view type 0). It is fixed for the
     * binder's lifetime and differs from every other binder's, so a recycled view pool can cap and
     * create rows of a binder before the adapter has seen any of its items. A binder whose list
     * reads view types as fixed numbers (e.g. a divider decoration) gives its own.
     */
    open val viewType: Int = nextViewType()

    abstract fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding

    /**
     * The holder of a new row of the binder's view type [viewType], around [createBinding].
     */
    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingViewHolder<ViewBinding> =
        ViewBindingViewHolder(createBinding(viewType, LayoutInflater.from(parent.context), parent))

    open fun bind(binding: B, item: T) {
    }

    /**
     * Binds a change described by [payload] (from [getChangePayload]); by default the whole item
     * is bound again.
     */
    open fun bindPayload(binding: B, item: T, payload: Any) {
        bind(binding, item)
    }

    /**
     * Called when the row's view is recycled.
     */
    open fun recycle(binding: B) {
    }

    abstract fun areItemsTheSame(oldItem: T, newItem: T): Boolean

    abstract fun areContentsTheSame(oldItem: T, newItem: T): Boolean

    open fun getChangePayload(oldItem: T, newItem: T): Any? = null

    /**
     * The binder's own view type of [item], passed back to [createBinding]; [viewType] unless a
     * binder draws several kinds of rows.
     */
    open fun getItemViewType(item: T): Int = viewType

    open fun getItemId(item: T): Long = RecyclerView.NO_ID

    companion object {
        private val viewTypes = java.util.concurrent.atomic.AtomicInteger(VIEW_TYPE_BASE)

        /** A view type no binder uses yet (for binders' further view types too). */
        internal fun nextViewType(): Int = viewTypes.incrementAndGet()

        /** Binder view types lie above this, clear of small view types that other adapters use. */
        private const val VIEW_TYPE_BASE = 0x10000
    }
}
