package com.telravia.mobile.presentation.main.chats.span

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A clickable span that carries a payload and reacts to long presses as well; links found in
 * chat messages carry their Uri, other texts carry Unit. HighlightSpanMovementMethod shows it
 * pressed and delivers its clicks and long presses.
 */
class ExtendedClickableSpan(@JvmField val payload: Any?) : ClickableSpan() {

    /**
     * Run on a long press: either an action without arguments, or one that takes
     * (hideKeyboard, activateDialer).
     */
    @JvmField
    var onLongClickAction: Function<Any?>? = null

    /** True while a finger rests on the span. */
    @JvmField
    var isPressed: Boolean = false

    /** A Uri payload is opened by the app that handles it; other payloads do nothing on click. */
    override fun onClick(widget: View) {
        val uri = payload as? Uri ?: return
        try {
            widget.context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (_: ActivityNotFoundException) {
            // No app handles the link: the click is dropped.
        }
    }

    /** Returns true when the span had a long-press action to run. */
    @Suppress("UNCHECKED_CAST")
    fun onLongClick(): Boolean = when (val action = onLongClickAction) {
        is Function0<*> -> {
            action.invoke()
            true
        }
        // The long press asks to dial or write without closing the keyboard.
        is Function2<*, *, *> -> {
            (action as (Boolean, Boolean) -> Any?).invoke(false, true)
            true
        }
        else -> false
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // A pressed link is highlighted with a translucent wash of the link colour.
        ds.bgColor = if (isPressed) (ds.linkColor and 0x00FFFFFF) or 0x33000000 else 0
    }
}
