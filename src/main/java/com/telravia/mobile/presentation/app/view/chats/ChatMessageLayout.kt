package com.telravia.mobile.presentation.app.view.chats

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.telravia.mobile.features.chats.presentation.R

/**
 * A message row of the chat dialog: the message bubble and, next to it, the icon of a failed
 * send. The row's gravity puts own messages at the end and others' at the start.
 */
class ChatMessageLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val vBubble: DialogMessageBubbleLayout by lazy { requireViewById<DialogMessageBubbleLayout>(R.id.vBubble) }

    /** Shown when the message failed; a tap tells why. */
    val vError: ImageView by lazy { requireViewById<ImageView>(R.id.vError) }
}
