/*
 * Chat-message and window-inset helpers, exposed to Java as static methods of the AndroidUtils
 * facade class.
 */
@file:JvmMultifileClass
@file:JvmName("AndroidUtils")

package com.telravia.core.android

import android.text.Spannable
import android.view.View


import com.google.android.material.internal.ViewUtils
import com.telravia.mobile.presentation.app.view.chats.ChatMessageTextView
import com.telravia.mobile.presentation.main.chats.span.ExtendedClickableSpan
import com.telravia.mobile.presentation.main.chats.span.HighlightSpanMovementMethod

import java.util.concurrent.ExecutorService

fun doOnApplyWindowInsets(view: View, listener: ViewUtils.OnApplyWindowInsetsListener) {
    // The listener goes straight to the Material ViewUtils helper, with no change to the view or
    // the listener.
    ViewUtils.doOnApplyWindowInsets(view, listener)
}

fun ChatMessageTextView.setTextAndSpanListeners(
    text: CharSequence,
    executor: ExecutorService,
    openDialer: (hideKeyboard: Boolean, activateDialer: Boolean) -> Unit
) {
    movementMethod = HighlightSpanMovementMethod.getInstance()
    setTextFuture(text, executor)
    // Only Spannable text carries span objects, so plain text is shown without any long-click
    // wiring.
    if (text is Spannable) {
        val spans = text.getSpans(0, text.length, ExtendedClickableSpan::class.java)
        // Each clickable span's long-click action passes its two flags to openDialer in the same
        // order.
        spans?.forEach { it.onLongClickAction = { first: Boolean, second: Boolean -> openDialer(first, second) } }
    }

}
