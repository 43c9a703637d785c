package com.telravia.mobile.presentation.main.chats.list

import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telravia.mobile.R
import com.telravia.mobile.presentation.main.chats.items.ChatItem

/**
 * A hairline under every chat row that another chat row follows, indented to the text column
 * (past the avatar). Other rows (headers, messages) get no line.
 */
class ChatListDividerDecoration : RecyclerView.ItemDecoration() {

    private val paint = Paint()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val density = parent.resources.displayMetrics.density
        paint.color = ContextCompat.getColor(parent.context, R.color.theme_on_surface_extra_light)
        paint.strokeWidth = density
        val left = parent.paddingLeft + INSET_DP * density
        val right = (parent.width - parent.paddingRight).toFloat()
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            val next = parent.getChildAt(i + 1)
            if (child.tag !is ChatItem || next.tag !is ChatItem) continue
            val y = child.bottom + child.translationY
            c.drawLine(left, y, right, y, paint)
        }
    }

    companion object {
        /** The avatar column's width: the line starts where the chat's texts start. */
        const val INSET_DP = 72
    }
}
