/*
 * Keeps one avatar floating over a message list, pinned to the lowest item that crosses the list's
 * bottom edge. Each scroll calls update, which walks the list's children from the last to the
 * first. For the first DialogMessageItem tag that needs an avatar, it binds the avatar, computes
 * avatarTop, shows the view and requests layout; with no such child it hides the view. onLayout
 * places the single avatar child at paddingStart and avatarTop, using the size onMeasure gave it.
 * child.y from the list is compared directly with this layout's height, so both are expected to
 * share the same vertical origin.
 */
package com.telravia.mobile.presentation.app.view.chats

import com.telravia.mobile.presentation.app.utils.setMessageAvatar
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telravia.mobile.features.chats.presentation.R
import com.telravia.mobile.features.chats.presentation.databinding.InflateDialogMessageAvatarBinding
import com.telravia.mobile.model.mg.chat.message.Message
import com.telravia.mobile.presentation.main.chats.items.DialogMessageItem

class FloatingAvatarLayout(
    context: Context,
    attrs: AttributeSet?
) : ViewGroup(context, attrs) {

    private val bubblePaddingVert: Int
    private val binding =
        InflateDialogMessageAvatarBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The avatar's top edge in this layout's coordinates, read by onLayout; reset to 0 when
     * hidden.
     */
    private var avatarTop: Int = 0

    init {
        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.FloatingAvatarLayout,
            0,
            0
        )
        // Index 0 is the first attribute of the FloatingAvatarLayout styleable, defaulting to 0
        // px.
        bubblePaddingVert = array.getDimensionPixelSize(0, 0)
        array.recycle()
    }

    private fun setAvatar(message: Message) {
        setMessageAvatar(
            binding.root,
            message
        )
    }

    /** Follows the list: the avatar is placed again after every scroll. */
    fun attachRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                update(recyclerView)
            }
        })
    }

    fun update(recyclerView: RecyclerView) {

        if (recyclerView.childCount > 0) {
            // Scanning from the bottom child up picks the lowest child whose top is above the list
            // bottom and whose bottom is at or below it.
            for (i in recyclerView.childCount - 1 downTo 0) {
                val child = recyclerView.getChildAt(i)
                if (child != null &&
                    child.top < recyclerView.height &&
                    child.bottom >= recyclerView.height &&
                    child.tag is DialogMessageItem &&
                    (child.tag as? DialogMessageItem)?.requiresAvatar == true
                ) {
                    child.tag.let<Any?, Unit> {
                        it as DialogMessageItem
                        setAvatar(it.content)

                        // A tail item's avatar stays at the bottom while it fits below the bubble
                        // top, otherwise it follows the bubble. For example, with height 1000,
                        // paddingBottom 16, avatar 48 and padding 8: child.y 900 leaves 92 ≥ 64,
                        // so the top is 936, while child.y 960 leaves 32 < 64, so the top is 968.
                        // Non-tail items always pin to the bottom.
                        avatarTop = (if (it.info.isTailItem) {
                            if ((height - (child.y + bubblePaddingVert)) >= binding.root.measuredHeight + paddingBottom) {
                                (height - binding.root.measuredHeight - paddingBottom)
                            } else {
                                (child.y + bubblePaddingVert).toInt()
                            }
                        } else {
                            (height - binding.root.measuredHeight - paddingBottom)
                        }).toFloat().toInt()

                        visibility = VISIBLE

                        requestLayout()
                    }
                    // Returning here skips the hide path below.
                    return
                }
            }
        }
        visibility = INVISIBLE

        avatarTop = 0

        requestLayout()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        binding.root.apply {
            val childWidth = measuredWidth
            val childHeight = measuredHeight
            layout(
                /* left = */ this@FloatingAvatarLayout.paddingStart,
                /* top = */ avatarTop,
                /* right = */ this@FloatingAvatarLayout.paddingStart + childWidth,
                /* bottom = */ avatarTop + childHeight
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Measures the avatar with this layout's own specs. update relies on its measuredHeight,
        // which stays 0 until the first measure pass.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }
}
