package com.telravia.mobile.presentation.main.previewfields

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Reorders a list by dragging rows up and down; rows don't swipe. A drag starts from a row's
 * handle through the helper [dragHelperProvider] answers (a long press starts none), and each step
 * goes to the list's adapter when it is a [ItemMoveAdapter].
 */
class SimpleItemTouchHelperCallback(
    private val dragHelperProvider: () -> ItemTouchHelper?,
) : ItemTouchHelper.Callback() {

    /** An adapter whose rows can change places. */
    interface ItemMoveAdapter {
        /** Moves the row at [fromPosition] to [toPosition]; false when it can't go there. */
        fun onItemMove(fromPosition: Int, toPosition: Int): Boolean
    }

    override fun isLongPressDragEnabled(): Boolean = false

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (dragHelperProvider() == null) 0
        else makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        val adapter = recyclerView.adapter as? ItemMoveAdapter ?: return false
        return adapter.onItemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit
}
