/*
 * Stacks visible children on top of one another. Each child spans the container's width minus the
 * paddings and its own side margins, and starts at its own top margin. The container's size comes
 * only from the specs it receives, since super.onMeasure sizes it before any child is measured.
 * onMeasure then gives each child an exact width equal to the width onLayout later gives it.
 * Layout params are kept as MarginLayoutParams.
 */
package com.telravia.mobile.presentation.app.view.chats

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

class OverlayMessageContainer(context: Context, attributeSet: AttributeSet?) : ViewGroup(context, attributeSet) {

    public override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean {
        return p is ViewGroup.MarginLayoutParams
    }

    public override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        return ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Params that are not MarginLayoutParams are dropped, not converted: the child gets
     * MATCH_PARENT width, WRAP_CONTENT height and zero margins.
     */
    public override fun generateLayoutParams(layoutParams: ViewGroup.LayoutParams?): ViewGroup.LayoutParams {
        return generateDefaultLayoutParams()
    }

    /**
     * Params built from XML attributes keep their layout_margin values.
     */
    override fun generateLayoutParams(attributeSet: AttributeSet?): ViewGroup.LayoutParams {
        return ViewGroup.MarginLayoutParams(context, attributeSet)
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val paddingTop = paddingTop
        val paddingLeft = paddingLeft
        // This is the right edge of the content area in local coordinates. Example: a 400 px wide
        // container with 16 px side paddings, holding a child with 8 px side margins, a 10 px top
        // margin and a 50 px measured height, lays the child out at (24, 10, 376, 60).
        val contentRight = right - left - paddingRight
        val paddingBottom = paddingBottom
        // Each visible child spans the width between the paddings and its side margins, placed at its top margin
        for (view in children) {
            // INVISIBLE and GONE children are neither measured nor laid out.
            if (view.visibility == View.VISIBLE) {
                val topMargin = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                val childLeft = ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) + paddingLeft
                view.layout(
                    childLeft,
                    topMargin,
                    contentRight - ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0),
                    view.measuredHeight + topMargin
                )
            }
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // View's default measure takes this container's size from the specs alone, so
        // measuredWidth below is already final and the children do not affect it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        for (view in children) {
            if (view.visibility == View.VISIBLE) {
                // Integer.MIN_VALUE is the AT_MOST mode. Children are measured at the width they are
                // laid out at, between the paddings and their side margins.
                val lp = view.layoutParams as? ViewGroup.MarginLayoutParams
                // With the numbers above, 400 - 16 - 16 - 8 - 8 = 352, the same width onLayout
                // uses; coerceAtLeast keeps the spec valid when the paddings and margins exceed
                // the width.
                val childWidth = (measuredWidth - paddingLeft - paddingRight - (lp?.leftMargin ?: 0) - (lp?.rightMargin ?: 0)).coerceAtLeast(0)
                // A fixed height in the params, such as 120, becomes an AT_MOST 120 limit, so the
                // child may be shorter but not taller.
                view.measure(View.MeasureSpec.makeMeasureSpec(childWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(view.layoutParams.height, Integer.MIN_VALUE))
            }
        }
    }
}
