package com.telravia.mobile.presentation.app.view.chats

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A row of the chat list (item_chat): its parts one under another. The row itself and its
 * content (cilChat) are both of this class.
 */
class ChatItemLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }
}
