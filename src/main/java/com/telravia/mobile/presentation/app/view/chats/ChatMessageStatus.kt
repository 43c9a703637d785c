/*
 * Shows a chat message's delivery state as a tinted icon, or hides itself when the state is
 * undefined. The constructor inflates the icon and reads the status colours once from the
 * ChatMessageStatus styleable, falling back to theme colours. setStatus picks an icon and colour
 * from the message, and setIcon applies them with a tint that switches to colorMonoChrome whenever
 * the icon is checked.
 */
package com.telravia.mobile.presentation.app.view.chats

import com.telravia.mobile.getDrawableCompat
import com.telravia.mobile.colorPrimary
import com.telravia.mobile.colorOnSurfaceLight
import com.telravia.mobile.colorNegative
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.MergeHeaderButtonViewBinding
import com.telravia.mobile.features.chats.presentation.R.styleable
import com.telravia.mobile.model.mg.chat.message.Message
import com.telravia.mobile.model.mg.chat.message.MessageStatus
import com.telravia.mobile.presentation.app.view.checkable.CheckableImageView

class ChatMessageStatus @JvmOverloads constructor(
    context: Context, attrs: AttributeSet,
) : ConstraintLayout(context, attrs) {


    /**
     * Inflates the merge layout into this view itself and then looks up the icon, so a layout
     * without civ_icon throws at construction, not on the first status update.
     */
    private val binding: MergeHeaderButtonViewBinding = run {
        LayoutInflater.from(context).inflate(R.layout.merge_chat_message_status, this)
        val civIcon = ViewBindings.findChildViewById<CheckableImageView>(this, R.id.civ_icon)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(resources.getResourceName(R.id.civ_icon))
            )
        MergeHeaderButtonViewBinding(this, civIcon, 7)
    }

    private val colorRead: Int
    private val colorError: Int
    private val colorSent: Int
    private val colorSending: Int
    private val colorPrivate: Int

    /**
     * Tint used while the icon is in the checked state, whatever status colour was set.
     */
    private val colorMonoChrome: Int


    /**
     * Each index is a position in the ChatMessageStatus styleable and falls back to a theme
     * colour, or to white for the checked tint; the array is recycled only after the last read,
     * since it cannot be read after recycle.
     */
    init {
        val array = context.theme.obtainStyledAttributes(attrs, styleable.ChatMessageStatus, 0, 0)
        // Attribute at index 5 is read, but its value is not used
        array.getColor(5, colorNegative(context))
        colorRead = array.getColor(2, colorPrimary(context))
        colorError = array.getColor(0, colorNegative(context))
        colorSent = array.getColor(4, colorOnSurfaceLight(context))
        colorSending = array.getColor(3, colorOnSurfaceLight(context))
        colorPrivate = array.getColor(1, colorOnSurfaceLight(context))
        colorMonoChrome = array.getColor(6, Color.WHITE)
        array.recycle()
    }

    /**
     * ColorStateList takes the first spec that matches, so the checked spec must come before the
     * empty spec, which matches every state: a checked icon gets colorMonoChrome and an unchecked
     * one gets color.
     */
    fun setIcon(@DrawableRes drawableResId: Int, @ColorInt color: Int) {
        (binding.ivIcon as CheckableImageView).apply {
            setImageDrawable(getDrawableCompat(context, drawableResId))
            imageTintList = (ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
                intArrayOf(colorMonoChrome, color)
            ))

        }
    }

    /**
     * Visibility is reset first, so a view hidden earlier for UNDEFINED shows again; an error
     * message takes precedence over the status, so a SEEN message with errorMessage set still
     * shows the error icon.
     */
    fun setStatus(message: Message) {
        visibility = VISIBLE
        if (message.errorMessage != null) {
            setIcon(R.drawable.ic_chat_message_error, colorError)
            return
        }

        // Statuses not listed fall to the empty else branch, which leaves the view visible with
        // its previous icon and tint.
        when (message.status) {
            MessageStatus.FAILED -> {
                setIcon(R.drawable.ic_chat_message_error, colorError)
            }

            // These three statuses share one icon and colour, so delivered, received and sent look
            // the same.
            MessageStatus.DELIVERED,
            MessageStatus.RECEIVED,
            MessageStatus.SENT -> {
                setIcon(R.drawable.ic_chat_message_sent, colorSent)
            }

            MessageStatus.SEEN -> {
                setIcon(R.drawable.ic_chat_message_read, colorRead)
            }

            MessageStatus.SENDING -> {
                setIcon(R.drawable.ic_chat_message_sending, colorSending)
            }

            // Only this branch hides the view; every other status leaves it visible.
            MessageStatus.UNDEFINED -> {
                visibility = GONE

            }

            else -> {}
        }

    }


}
