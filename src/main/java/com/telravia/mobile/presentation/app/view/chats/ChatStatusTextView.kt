package com.telravia.mobile.presentation.app.view.chats

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import com.telravia.mobile.R

/**
 * The online status of the other member of a chat, shown in the chat's header: the owner sets the
 * text and the status dot from [textOnline]/[drawableOnline] or [textOffline]/[drawableOffline].
 * Each can be given in the layout (cstv_* attributes); otherwise the app's "Online"/"Offline" and
 * a green/grey dot are used.
 */
class ChatStatusTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    val drawableOnline: Drawable?
    val drawableOffline: Drawable?
    val textOnline: CharSequence
    val textOffline: CharSequence

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ChatStatusTextView)
        try {
            drawableOnline = array.getDrawable(R.styleable.ChatStatusTextView_cstv_drawableOnline)
                ?: AppCompatResources.getDrawable(context, R.drawable.chat_status_online)
            drawableOffline = array.getDrawable(R.styleable.ChatStatusTextView_cstv_drawableOffline)
                ?: AppCompatResources.getDrawable(context, R.drawable.chat_status_offline)
            textOnline = array.getText(R.styleable.ChatStatusTextView_cstv_textOnline)
                ?: context.getString(R.string.chat_status_online)
            textOffline = array.getText(R.styleable.ChatStatusTextView_cstv_textOffline)
                ?: context.getString(R.string.chat_status_offline)
        } finally {
            array.recycle()
        }
    }
}
