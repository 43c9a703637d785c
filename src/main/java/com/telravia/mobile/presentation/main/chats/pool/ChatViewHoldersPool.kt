package com.telravia.mobile.presentation.main.chats.pool

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/**
 * The chat dialog list's view holder pool: it creates rows of a view type ahead, a few at a time
 * between frames, and keeps one message row aside ([overlayViewHolder]) for the message context
 * overlay, which shows a copy of the pressed message above the dimmed list.
 */
class ChatViewHoldersPool(
    private val scope: CoroutineScope,
    private val adapter: RecyclerView.Adapter<*>,
    private val recyclerView: RecyclerView,
) : RecyclerView.RecycledViewPool() {

    var overlayViewHolder: RecyclerView.ViewHolder? = null
        private set

    fun createOverlayViewHolder(viewType: Int) {
        overlayViewHolder = adapter.createViewHolder(recyclerView, viewType)
    }

    /** Puts [count] new rows of [viewType] into the pool, within the type's cap. */
    fun warmUp(count: Int, viewType: Int) {
        scope.launch {
            repeat(count) {
                if (getRecycledViewCount(viewType) >= count) return@launch
                putRecycledView(adapter.createViewHolder(recyclerView, viewType))
                yield()
            }
        }
    }
}
