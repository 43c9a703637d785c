/*
 * Draws a line under each row of the subscription list, choosing the drawable from the row's view
 * type and the next row's. getItemOffsets reserves space below the row as tall as the drawable's
 * intrinsic height, and onDraw paints that same drawable into the space, between the list's left
 * and right padding. Both go through getSeparatorDrawable, so the space reserved and the line
 * drawn always match. Adapter view types are read as SubscriptionViewType ordinals.
 */
package com.telravia.mobile.presentation.main.subscriptions

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import com.telravia.mobile.R
import com.telravia.mobile.presentation.main.subscriptions.SubscriptionViewType.SUBSCRIPTION

class EditCustomerSubscriptionListDividerDecoration(context: Context) : ItemDecoration() {

    /**
     * The drawables are loaded once; a missing resource throws here, when the decoration is built.
     */
    private val dividerHorizontalSection: Drawable = ContextCompat.getDrawable(
        context, R.drawable.divider_horizontal_section
    )!!

    private val dividerHorizontal: Drawable = ContextCompat.getDrawable(
        context, R.drawable.divider_horizontal_1
    )!!

    private val dividerOffset: Drawable = ContextCompat.getDrawable(
        context, R.drawable.divider_horizontal_offset_16
    )!!

    private val dividerHorizontalSectionEnd: Drawable = ContextCompat.getDrawable(
        context, R.drawable.divider_horizontal_section_end
    )!!

    override fun getItemOffsets(
        rect: Rect, view: View, parent: RecyclerView, s: RecyclerView.State
    ) {
        // Only the bottom gets an offset, and rows with no drawable keep zero offsets.
        getSeparatorDrawable(view, parent)?.run { rect.set(0, 0, 0, intrinsicHeight) }
    }

    private fun getSeparatorDrawable(child: View, parent: RecyclerView): Drawable? {
        var separatorDrawable: Drawable? = null
        var viewType: SubscriptionViewType?
        var nextViewType: SubscriptionViewType?
        val adapter = parent.adapter ?: return null
        // Views with no adapter position, such as rows being removed, get no divider.
        val childIndex = parent.getChildAdapterPosition(child)
        if (childIndex == RecyclerView.NO_POSITION) {
            return null
        }
        // Every adapter view type has to be a valid ordinal, or this indexing throws.
        viewType =
            if (adapter.itemCount > childIndex) SubscriptionViewType.values()[adapter.getItemViewType(
                childIndex
            )]
            else null
        // For the last row there is no next row, so its next type is null.
        nextViewType =
            if (adapter.itemCount > childIndex + 1) SubscriptionViewType.values()[adapter.getItemViewType(
                childIndex + 1
            )]
            else null

        // For rows CHANNEL, SUB, SUB, CHANNEL, SUB, the result is: the CHANNEL rows get
        // dividerHorizontal, the first SUB gets dividerOffset, the second SUB (followed by
        // CHANNEL) gets dividerHorizontalSection, and the last SUB gets
        // dividerHorizontalSectionEnd.
        if (viewType == SubscriptionViewType.SUBSCRIPTION && nextViewType == SUBSCRIPTION) {
            separatorDrawable = dividerOffset
        } else if (viewType == SUBSCRIPTION && nextViewType == SubscriptionViewType.CHANNEL) {
            separatorDrawable = dividerHorizontalSection
        } else if (viewType === SubscriptionViewType.CHANNEL) {
            separatorDrawable = dividerHorizontal
        } else if (viewType == SUBSCRIPTION && nextViewType == null) {
            separatorDrawable = dividerHorizontalSectionEnd
        }

        return separatorDrawable
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.adapter == null) {
            return
        }
        val paddingLeft = parent.paddingLeft
        // Despite its name, this is the x coordinate of the right edge inside the padding, not the
        // padding width.
        val paddingRight = parent.width - parent.paddingRight
        // Only attached children are walked, so only rows on screen are drawn.
        for (childView: View in parent.children) {
            val dividerDrawable = getSeparatorDrawable(childView, parent) ?: continue
            val params = childView.layoutParams as RecyclerView.LayoutParams
            // The line starts below the child's bottom margin, inside the space that
            // getItemOffsets reserved.
            val top: Int = (childView.bottom + params.bottomMargin)
            dividerDrawable.setBounds(
                paddingLeft, top, paddingRight, top + dividerDrawable.intrinsicHeight
            )
            dividerDrawable.draw(canvas)
        }
    }
}
