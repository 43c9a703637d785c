package com.telravia.mobile.presentation.app.view.chats

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The last message of a chat row in the chat list: one line, cut at its end. */
class ChatMessageText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        maxLines = 1
        ellipsize = android.text.TextUtils.TruncateAt.END
    }
}
