package com.telravia.mobile.presentation.app.view.counter

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * The unread counter of a chat row: the count in a badge, "99+" above 99; a zero count leaves the
 * badge empty (the row shows it as a dot for a chat marked unread).
 */
class CounterLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    var count: Int = 0
        set(value) {
            field = value
            text = when {
                value <= 0 -> ""
                value > MAX_SHOWN -> "$MAX_SHOWN+"
                else -> value.toString()
            }
        }

    init {
        gravity = Gravity.CENTER
        maxLines = 1
    }

    companion object {
        const val MAX_SHOWN = 99
    }
}
