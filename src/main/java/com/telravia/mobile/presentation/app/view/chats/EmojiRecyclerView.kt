/*
 * Sizes an emoji list from a fixed cell dimension instead of its measure specs. With a grid
 * manager the height fits whole rows up to a maximum, and any other manager gets one row.
 */
package com.telravia.mobile.presentation.app.view.chats

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telravia.mobile.R

class EmojiRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    /**
     * Whole cells that fit the screen width, rounded down and computed once; for example, 1080 /
     * 120 gives 9.
     */
    val emojiPerLine: Int by lazy {
        context.resources.displayMetrics.widthPixels /
            context.resources.getDimensionPixelSize(R.dimen.size_emoji_frame)
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val childCount = adapter?.itemCount ?: 0
        val maxWidth = context.resources.getDimensionPixelSize(R.dimen.size_emoji_frame)
        val maxHeight = context.resources.getDimensionPixelSize(R.dimen.size_emoji_frame)
        val measuredWidth: Int
        var measuredHeight: Int
        if (layoutManager is GridLayoutManager) {
            val maxWithScroll = context.resources.getDimensionPixelSize(R.dimen.max_height_emoji_picker_extended)
            measuredWidth = maxWidth * emojiPerLine
            // Rounds rows up: 20 items at 9 per line give 20 / 9 = 2 with remainder 2, so 3 rows.
            measuredHeight = maxHeight * (if (childCount % emojiPerLine > 0) childCount / emojiPerLine + 1 else childCount / emojiPerLine)
            if (measuredHeight > maxWithScroll) {
                measuredHeight = maxWithScroll
            }
        } else {
            // Without a grid manager the height is one cell, while the width stays a full line of
            // cells.
            measuredWidth = maxWidth * emojiPerLine
            measuredHeight = maxHeight
        }
        setMeasuredDimension(measuredWidth, measuredHeight)
    }
}
