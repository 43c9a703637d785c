package com.telravia.core.android.recyclerview.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [horizontalOffset] on the left and right of every item and [verticalOffset] above and
 * below it, so two neighbouring items are twice the offset apart.
 */
class ItemOffsetDecoration(
    private val horizontalOffset: Int,
    private val verticalOffset: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(horizontalOffset, verticalOffset, horizontalOffset, verticalOffset)
    }
}
