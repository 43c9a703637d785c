package com.telravia.mobile.presentation.main.extras

import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.telravia.mobile.databinding.ItemLoadingBinding
import com.telravia.mobile.presentation.main.extras.refactor.Extra

/**
 * Rows of the legacy picker (ExtrasFragment). A null entry in [items] stands for the "loading
 * more" footer. Tapping a row toggles it in [selectedItems]; in single mode it replaces the
 * selection. Rows outside [whitelistItemIds] (when set) are shown disabled.
 */
class ExtraAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val handler = Handler(Looper.getMainLooper())
    var isLoading = false
    var isError = false
    var isSingleMode = false
    val items: MutableList<Any?> = ArrayList()
    var selectedItems: ArrayList<Parcelable> = ArrayList()
    var whitelistItemIds: List<*>? = null
    var loadMoreListener: OnLoadMoreListener? = null
    var onSelectionChangedListener: OnSelectionChangedListener? = null

    interface OnLoadMoreListener {
        fun onLoadMore()
    }

    interface OnSelectionChangedListener {
        fun onSelectionChanged()
    }

    fun addCollection(collection: List<*>) {
        val start = items.size
        items.addAll(collection)
        notifyItemRangeInserted(start, collection.size)
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    /** Redraws every row; posted to the next UI pass when the list is laying out. */
    fun notifyDatasetChangedEx() {
        try {
            notifyDataSetChanged()
        } catch (e: IllegalStateException) {
            handler.post { notifyDataSetChanged() }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = if (items[position] != null) TYPE_ROW else TYPE_LOADING

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = if (viewType == TYPE_ROW) {
            inflater.inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)
        } else {
            ItemLoadingBinding.inflate(inflater, parent).root
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val extra = items[position] as? Extra ?: return
        val row = holder.itemView as CheckedTextView
        row.text = extra.title ?: extra.id
        val isAllowed = whitelistItemIds?.contains(extra.id) ?: true
        row.isEnabled = isAllowed && extra.isAvailable
        row.isChecked = selectedItems.any { (it as? Extra)?.id == extra.id }
        row.setOnClickListener {
            val selected = selectedItems.indexOfFirst { (it as? Extra)?.id == extra.id }
            if (isSingleMode) {
                selectedItems = arrayListOf(extra)
            } else if (selected >= 0) {
                selectedItems.removeAt(selected)
            } else {
                selectedItems.add(extra)
            }
            notifyDatasetChangedEx()
            onSelectionChangedListener?.onSelectionChanged()
        }
        // The last row asks for the next page, unless one loads or the last load failed.
        if (position == itemCount - 1 && !isLoading && !isError) loadMoreListener?.onLoadMore()
    }

    private companion object {
        const val TYPE_LOADING = 0
        const val TYPE_ROW = 1
    }
}
