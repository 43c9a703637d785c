package com.telravia.mobile.presentation.app.view.chats

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The icon in front of a chat's last message in the chat list (what kind of message it is). */
class ChatMessageImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs)
