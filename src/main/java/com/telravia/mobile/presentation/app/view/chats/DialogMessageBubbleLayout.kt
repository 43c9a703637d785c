package com.telravia.mobile.presentation.app.view.chats

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import com.telravia.mobile.features.chats.presentation.R
import com.telravia.mobile.presentation.app.model.chats.isFromMe
import com.telravia.mobile.presentation.app.model.chats.isPrivate
import com.telravia.mobile.presentation.main.chats.items.DialogMessageItem

/**
 * The bubble of a chat message: the author's name, the header of a deleted message, the message
 * part of its kind (text, image, files, order or product) and the action button, one under the
 * other. Its colour tells own, others' and private (managers only) messages apart; the last
 * message of a run gets a sharp corner on its author's side.
 */
class DialogMessageBubbleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val colorIncoming: Int
    private val colorOutgoing: Int
    private val colorPrivate: Int
    private val cornerRadius = 16 * resources.displayMetrics.density
    private val tailRadius = 4 * resources.displayMetrics.density

    /** The files part of the bubble. */
    val dmFile: DialogFileMessageLayout by lazy { requireViewById<DialogFileMessageLayout>(R.id.dmFile) }

    /** The action under the message (add the product to the order, send a bot's private message). */
    val btnAction: ChatActionButton by lazy { requireViewById<ChatActionButton>(R.id.btnAction) }

    init {
        orientation = VERTICAL
        context.obtainStyledAttributes(attrs, R.styleable.DialogMessageBubbleLayout).apply {
            colorIncoming = getColor(R.styleable.DialogMessageBubbleLayout_dmbl_colorIncoming, Color.WHITE)
            colorOutgoing = getColor(R.styleable.DialogMessageBubbleLayout_dmbl_colorOutgoing, DEFAULT_COLOR_OUTGOING)
            colorPrivate = getColor(R.styleable.DialogMessageBubbleLayout_dmbl_colorPrivate, DEFAULT_COLOR_PRIVATE)
            recycle()
        }
    }

    /** Paints the bubble for [item]: its colour by kind and its corners by its place in the run. */
    fun setBackground(item: DialogMessageItem) {
        val message = item.content
        val isFromMe = message.isFromMe
        val color = when {
            message.isPrivate -> colorPrivate
            isFromMe -> colorOutgoing
            else -> colorIncoming
        }
        val bottomStart = if (item.info.isTailItem && !isFromMe) tailRadius else cornerRadius
        val bottomEnd = if (item.info.isTailItem && isFromMe) tailRadius else cornerRadius
        val isRtl = layoutDirection == LAYOUT_DIRECTION_RTL
        val bottomLeft = if (isRtl) bottomEnd else bottomStart
        val bottomRight = if (isRtl) bottomStart else bottomEnd
        background = GradientDrawable().apply {
            setColor(color)
            // Pairs of radii clockwise from the top left corner.
            cornerRadii = floatArrayOf(
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius,
                bottomRight, bottomRight,
                bottomLeft, bottomLeft,
            )
        }
    }

    private companion object {
        const val DEFAULT_COLOR_OUTGOING = 0xFFDCF1FF.toInt()
        const val DEFAULT_COLOR_PRIVATE = 0xFFFFF4D6.toInt()
    }
}
