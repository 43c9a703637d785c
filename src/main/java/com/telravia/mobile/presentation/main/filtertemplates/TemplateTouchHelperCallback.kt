package com.telravia.mobile.presentation.main.filtertemplates

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Reorders the templates list by dragging a row's handle up or down (no long press, no swipe).
 * Each step asks [onMove] with the two rows' positions in [adapter]; when it agrees, the row moves
 * on screen.
 */
class TemplateTouchHelperCallback(
    private val adapter: RecyclerView.Adapter<*>,
    private val onMove: (from: Int, to: Int) -> Boolean,
) : ItemTouchHelper.Callback() {

    override fun isLongPressDragEnabled(): Boolean = false

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        // Positions within the templates adapter, not the list's concat adapter with its indicators
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false
        if (target.bindingAdapter !== adapter || !onMove(from, to)) return false
        adapter.notifyItemMoved(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit
}
