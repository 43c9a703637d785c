package com.telravia.mobile.presentation.app.view.chats

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.time.Duration
import java.time.LocalDateTime

/**
 * The time left to reply in a chat: hours and minutes until the deadline, "00:00" once it has
 * passed. Shown only while a deadline is set; it counts down once a minute while attached.
 */
class ChatDeadlineTimer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    private var deadline: LocalDateTime? = null

    private val tick = object : Runnable {
        override fun run() {
            update()
            if (deadline != null) postDelayed(this, TICK_MILLIS)
        }
    }

    fun setDeadline(deadline: LocalDateTime?) {
        this.deadline = deadline
        removeCallbacks(tick)
        visibility = if (deadline == null) GONE else VISIBLE
        update()
        if (deadline != null && isAttachedToWindow) postDelayed(tick, TICK_MILLIS)
    }

    private fun update() {
        val deadline = deadline ?: return
        text = format(Duration.between(LocalDateTime.now(), deadline))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (deadline != null) post(tick)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(tick)
        super.onDetachedFromWindow()
    }

    companion object {
        private const val TICK_MILLIS = 60_000L

        /** "hh:mm" of the time left; a passed deadline shows "00:00". */
        fun format(left: Duration): String {
            val minutes = if (left.isNegative) 0L else left.toMinutes()
            return "%02d:%02d".format(minutes / 60, minutes % 60)
        }
    }
}
