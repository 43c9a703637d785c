/*
 * Holds a single message avatar and positions it just above its own top edge, so it overlaps
 * whatever is drawn above this layout. setAvatar passes the avatar view and the message to
 * setMessageAvatar.
 */
package com.telravia.mobile.presentation.app.view.chats

import com.telravia.mobile.presentation.app.utils.setMessageAvatar
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import com.telravia.mobile.features.chats.presentation.databinding.InflateDialogMessageAvatarBinding
import com.telravia.mobile.model.mg.chat.message.Message

class SeparatorAvatarLayout(context: Context, attributeSet: AttributeSet?) : ViewGroup(context, attributeSet) {

    /**
     * The binding is created during construction, so the avatar view exists before the first
     * measure.
     */
    val binding: InflateDialogMessageAvatarBinding =
        InflateDialogMessageAvatarBinding.inflate(LayoutInflater.from(context), this)

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val rootView = binding.rootView
        val width = rootView.measuredWidth
        // The measured width is also used as the height, so the avatar is laid out as a square.
        // With a width of 40 and paddingTop of 8, its top is at -48 and its bottom at -8, shifted
        // right by paddingLeft.
        val size = rootView.measuredWidth
        // The avatar is drawn above this layout's top edge
        rootView.layout(paddingLeft, -paddingTop - size, paddingLeft + width, -paddingTop)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The layout's own size comes from the specs; the avatar is then measured with those same
        // specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    fun setAvatar(message: Message) {
        val rootView = binding.rootView
        setMessageAvatar(rootView, message)
    }
}
