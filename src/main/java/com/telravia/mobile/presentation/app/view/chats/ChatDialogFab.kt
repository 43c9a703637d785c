package com.telravia.mobile.presentation.app.view.chats

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * The scroll-down button of the chat dialog. It slides out below its parent's bottom edge when the
 * list reaches its newest message and slides back when the user scrolls up.
 */
class ChatDialogFab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FloatingActionButton(context, attrs) {

    var isSlidDown: Boolean = false
        private set

    fun slideDown() {
        if (isSlidDown) return
        isSlidDown = true
        val parentHeight = (parent as? android.view.View)?.height ?: 0
        animate().translationY((parentHeight - top).toFloat().coerceAtLeast(height.toFloat()))
            .setDuration(ANIMATION_MILLIS)
            .start()
    }

    fun slideUp() {
        if (!isSlidDown) return
        isSlidDown = false
        animate().translationY(0f).setDuration(ANIMATION_MILLIS).start()
    }

    companion object {
        private const val ANIMATION_MILLIS = 200L
    }
}
