package com.telravia.mobile.presentation.app.view.chats

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telravia.mobile.presentation.main.chats.items.DialogDateItem

/**
 * The date over the top of the chat dialog's message list: the date row that heads the topmost
 * visible message. Hidden while no date row precedes it.
 */
class ChatFloatingDateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val tvDate = AppCompatTextView(context).also {
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL))
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            update(recyclerView)
        }
    }

    fun attachRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.addOnScrollListener(scrollListener)
    }

    fun update(recyclerView: RecyclerView) {
        // The list may be a concat of adapters: the holder names its own adapter and position.
        val holder = recyclerView.getChildAt(0)?.let(recyclerView::getChildViewHolder)
        val position = holder?.bindingAdapterPosition ?: RecyclerView.NO_POSITION
        val dateItem = if (position == RecyclerView.NO_POSITION) null else findDate(holder?.bindingAdapter, position)
        if (dateItem == null) {
            tvDate.visibility = INVISIBLE
        } else {
            tvDate.text = dateItem.dateText
            tvDate.visibility = VISIBLE
        }
    }

    private fun findDate(adapter: RecyclerView.Adapter<*>?, position: Int): DialogDateItem? {
        val items = (adapter as? PagingDataAdapter<*, *>)?.snapshot() ?: return null
        for (index in minOf(position, items.size - 1) downTo 0) {
            val item = items[index]
            if (item is DialogDateItem) return item
        }
        return null
    }
}
