/*
 * Reads the theme's itemOffset dimension at construction and splits it between the view's padding
 * and a per-item ItemOffsetDecoration. Only a dimension-typed attribute is used. A missing
 * attribute, or one of any other type, leaves padding and decorations untouched.
 */
package com.telravia.mobile.presentation.app.recyclerview.adapter

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.recyclerview.widget.RecyclerView
import com.telravia.core.android.recyclerview.itemdecoration.ItemOffsetDecoration
import com.telravia.mobile.R
import kotlin.math.max

/**
 * RecyclerView that applies the theme's itemOffset as an item decoration
 */
class RecyclerViewWithOffset(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    init {
        val itemOffsetAttrInPx =
            TypedValue()
                .takeIf { context.theme.resolveAttribute(R.attr.itemOffset, it, true) }
                ?.let {
                    if (it.type == TypedValue.TYPE_DIMENSION)
                        it.getDimension(context.resources.displayMetrics).toInt()
                    else
                        null
                }

        itemOffsetAttrInPx?.let {
            // Half the offset goes to each side. For example, itemOffset 16px gives off=8, so
            // padding 20 becomes 12 and the decoration gets 8 for both arguments. Padding under 8
            // clamps to 0 instead of going negative.
            val off = it / 2

            // Subtract the offset from the current padding
            setPadding(
                max(paddingLeft - off, 0),
                max(paddingTop - off, 0),
                max(paddingRight - off, 0),
                max(paddingBottom - off, 0)
            )

            addItemDecoration(ItemOffsetDecoration(off, off))
        }
    }
}
