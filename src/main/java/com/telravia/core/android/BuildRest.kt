@file:JvmMultifileClass
@file:JvmName("BuildKt")

package com.telravia.core.android

import android.text.Spannable
import android.view.View

import androidx.core.text.util.FindAddress
import androidx.core.view.ViewCompat
import androidx.work.impl.OperationImpl

import com.google.android.material.internal.ViewUtils
import com.telravia.mobile.presentation.app.view.chats.ChatMessageTextView
import com.telravia.mobile.presentation.main.chats.span.ExtendedClickableSpan
import com.telravia.mobile.presentation.main.chats.span.HighlightSpanMovementMethod

import java.util.concurrent.ExecutorService

fun doOnApplyWindowInsets(view: View, listener: ViewUtils.OnApplyWindowInsetsListener) {
    // Padding at the time of the call, handed to the listener along with the insets
    val initialState = FindAddress.ZipRange(view.paddingStart, view.paddingTop, view.paddingEnd, view.paddingBottom)
    // The padding is captured before the listener is installed, so later padding changes made by
    // the listener do not alter this baseline.
    ViewCompat.setOnApplyWindowInsetsListener(view, OperationImpl(listener, 19, initialState))
    if (view.isAttachedToWindow) {
        // We're already attached, just request as normal
        view.requestApplyInsets()
    } else {
        // We're not attached to the hierarchy, add a listener to request when we are
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The listener removes itself, so insets are requested only on the first attach.
                v.removeOnAttachStateChangeListener(this)
                v.requestApplyInsets()
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}

fun ChatMessageTextView.setTextAndSpanListeners(
    text: CharSequence,
    executor: ExecutorService,
    openDialer: (hideKeyboard: Boolean, activateDialer: Boolean) -> Unit
) {
    movementMethod = HighlightSpanMovementMethod.getInstance()
    setTextFuture(text, executor)
    if (text is Spannable) {
        // Spans are read from the text passed in, not from whatever the future finally sets.
        val spans = text.getSpans(0, text.length, ExtendedClickableSpan::class.java)
        spans?.forEach { it.onLongClickAction = { first, second -> openDialer(first, second) } }
    }

}
