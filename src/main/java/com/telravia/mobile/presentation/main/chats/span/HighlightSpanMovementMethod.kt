/*
 * A touch on an ExtendedClickableSpan marks it pressed on ACTION_DOWN and schedules its long-press
 * action on the main handler. ACTION_MOVE off the span, ACTION_UP and ACTION_CANCEL all release
 * it, which cancels the pending long press and clears the selection. ACTION_UP runs the click only
 * when no long press ran. Touches that start off such a span go to LinkMovementMethod unchanged.
 */
package com.telravia.mobile.presentation.main.chats.span

import android.os.Handler
import android.os.Looper
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.TextView

/**
 * Lets a TextView's ExtendedClickableSpans be clicked and long-pressed, and shows the touched
 * span pressed meanwhile. A long press that ran an action swallows the click that would follow.
 */
class HighlightSpanMovementMethod : LinkMovementMethod() {

    /**
     * Bound to the main looper, so the long-press runnable runs on the thread that delivers touch
     * events.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * pressedSpan, longPressed and longPressRunnable hold one gesture at a time; the shared
     * instance from getInstance keeps them across every view that uses it.
     */
    private var pressedSpan: ExtendedClickableSpan? = null
    private var longPressed = false
    private var longPressRunnable: Runnable? = null

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A down off any ExtendedClickableSpan leaves pressedSpan null, so the following
                // move and up events also fall through to the default handling.
                val span = findSpan(widget, buffer, event) ?: return super.onTouchEvent(widget, buffer, event)
                setPressed(widget, buffer, span)
                longPressed = false
                // If the span has no long-press action, onLongClick returns false: the span stays
                // pressed and the later up still clicks it.
                longPressRunnable = Runnable {
                    longPressed = span.onLongClick()
                    if (longPressed) release(widget, buffer)
                }.also { handler.postDelayed(it, ViewConfiguration.getLongPressTimeout().toLong()) }
                // Consuming the down makes the view keep sending this gesture's move and up events
                // here.
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val span = pressedSpan ?: return super.onTouchEvent(widget, buffer, event)
                // Sliding off the span cancels the press.
                if (findSpan(widget, buffer, event) !== span) release(widget, buffer)
                return true
            }

            MotionEvent.ACTION_UP -> {
                // Read before release, which sets pressedSpan to null.
                val span = pressedSpan
                release(widget, buffer)
                if (span != null) {
                    if (!longPressed) span.onClick(widget)
                    return true
                }
                // After a long press ran, release already cleared pressedSpan, so span is null
                // here and longPressed makes the up count as consumed.
                return longPressed || super.onTouchEvent(widget, buffer, event)
            }

            MotionEvent.ACTION_CANCEL -> {
                release(widget, buffer)
                return super.onTouchEvent(widget, buffer, event)
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }

    /**
     * Touch coordinates are shifted by padding and scroll into the layout's own coordinates.
     */
    private fun findSpan(widget: TextView, buffer: Spannable, event: MotionEvent): ExtendedClickableSpan? {
        // Null before the view has been laid out.
        val layout = widget.layout ?: return null
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val line = layout.getLineForVertical(y)
        // A touch beyond the end of a line is not on the line's last span.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) return null
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        // Where several spans cover the offset, the first one returned is used.
        return buffer.getSpans(offset, offset, ExtendedClickableSpan::class.java).firstOrNull()
    }

    private fun setPressed(widget: TextView, buffer: Spannable, span: ExtendedClickableSpan) {
        pressedSpan = span
        span.isPressed = true
        // Selecting the span's range, together with invalidating, redraws it so updateDrawState
        // sees isPressed.
        Selection.setSelection(buffer, buffer.getSpanStart(span), buffer.getSpanEnd(span))
        widget.invalidate()
    }

    private fun release(widget: TextView, buffer: Spannable) {
        // Removing the pending runnable first keeps a long press from firing on a span that was
        // already released.
        longPressRunnable?.let(handler::removeCallbacks)
        longPressRunnable = null
        pressedSpan?.isPressed = false
        pressedSpan = null
        Selection.removeSelection(buffer)
        widget.invalidate()
    }

    companion object {
        private var instance: HighlightSpanMovementMethod? = null

        /** One method shared by the views that need no state of their own. */
        @JvmStatic
        fun getInstance(): HighlightSpanMovementMethod =
            instance ?: HighlightSpanMovementMethod().also { instance = it }
    }
}
