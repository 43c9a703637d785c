package com.telravia.mobile.presentation.main.filtertemplates

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Touch listener of a row's drag handle, shared by list binders: [classId] fixes what [owner] is.
 * Kind 3 is a chosen field of the fields settings list. Pressing the handle starts dragging
 * [holder] through the [ItemTouchHelper] attached to the row's list (it sits among the list's
 * item decorations); without one the touch is left to the list.
 */
class FilterTemplateViewBinderTouchListener(
    private val owner: Any,
    private val holder: RecyclerView.ViewHolder,
    private val classId: Int,
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.actionMasked != MotionEvent.ACTION_DOWN) return false
        return when (classId) {
            3 -> startDrag(holder)
            else -> false
        }
    }

    companion object {

        /** Starts dragging [holder] in its list; false when the list has no [ItemTouchHelper]. */
        fun startDrag(holder: RecyclerView.ViewHolder): Boolean {
            val recyclerView = holder.itemView.parent as? RecyclerView ?: return false
            val helper = (0 until recyclerView.itemDecorationCount)
                .map { recyclerView.getItemDecorationAt(it) }
                .filterIsInstance<ItemTouchHelper>()
                .firstOrNull() ?: return false
            helper.startDrag(holder)
            return true
        }
    }
}
