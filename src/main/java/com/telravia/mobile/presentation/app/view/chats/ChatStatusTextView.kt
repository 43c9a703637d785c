package com.telravia.mobile.presentation.app.view.chats

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.telravia.mobile.R
import com.telravia.mobile.features.chats.presentation.R.styleable

/**
 * A colleague's presence in a private chat's header: the screen sets the text and the dot in front
 * of it from [textOnline]/[drawableOnline] or [textOffline]/[drawableOffline]. Each can be set in
 * the layout; otherwise a green or grey dot and the "Online"/"Offline" labels are used.
 */
class ChatStatusTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    val drawableOffline: Drawable
    val drawableOnline: Drawable
    val textOffline: CharSequence
    val textOnline: CharSequence

    init {
        val array = context.obtainStyledAttributes(attrs, styleable.ChatStatusTextView)
        drawableOffline = array.getDrawable(styleable.ChatStatusTextView_cstv_drawableOffline) ?: dot(R.color.grey_400)
        drawableOnline = array.getDrawable(styleable.ChatStatusTextView_cstv_drawableOnline) ?: dot(R.color.green_500)
        textOffline = array.getText(styleable.ChatStatusTextView_cstv_textOffline)
            ?: context.getString(R.string.messages_member_offline)
        textOnline = array.getText(styleable.ChatStatusTextView_cstv_textOnline)
            ?: context.getString(R.string.messages_member_online)
        array.recycle()
    }

    /** A dot as high as the text's line, in the given colour. */
    private fun dot(colorRes: Int): Drawable = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(ContextCompat.getColor(context, colorRes))
        val size = (textSize / 2).toInt().coerceAtLeast(1)
        setSize(size, size)
    }
}
