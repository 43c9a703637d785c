package com.telravia.mobile.presentation.app.view.chats

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentEditCompanyBinding
import com.telravia.mobile.features.chats.presentation.R.styleable

class DialogOrderMessageLayout(
    context: Context,
    attrs: AttributeSet?,
) : BaseMessageLayout(context, attrs) {

    @JvmField
    val binding: FragmentEditCompanyBinding = run {
        // Inflating first attaches the merged children to this view; every requireChildView lookup
        // below depends on it and otherwise throws with the resource name.
        LayoutInflater.from(context).inflate(R.layout.merge_dialog_order_message_layout, this)
        FragmentEditCompanyBinding(
            this,
            requireChildView<ReactionsFlexboxLayout>(R.id.flReactions),
            requireChildView<Group>(R.id.grp_address),
            requireChildView<Group>(R.id.grp_discount),
            requireChildView<Group>(R.id.grp_payment),
            requireChildView<ChatMessageTextView>(R.id.tv_address),
            requireChildView<ChatMessageTextView>(R.id.tv_address_header),
            requireChildView<ChatMessageTextView>(R.id.tv_delivery),
            requireChildView<ChatMessageTextView>(R.id.tv_delivery_header),
            requireChildView<ChatMessageTextView>(R.id.tv_discount),
            requireChildView<ChatMessageTextView>(R.id.tv_discount_header),
            requireChildView<ChatMessageTextView>(R.id.tv_order_header),
            requireChildView<ChatMessageTextView>(R.id.tv_payment),
            requireChildView<ChatMessageTextView>(R.id.tv_payment_header),
            requireChildView<ChatMessageTextView>(R.id.tv_time),
            requireChildView<ChatMessageTextView>(R.id.tv_total_header),
            requireChildView<ChatMessageTextView>(R.id.tv_total_price),
            requireChildView<ChatMessageStatus>(R.id.v_status),
            1,
        )
    }

    @JvmField
    val itemMarginTop: Int =
        context.obtainStyledAttributes(attrs, styleable.DialogOrderMessageLayout)
            .run {
                // Index 0 of the styleable array; falls back to 0 px when the attribute is not
                // set.
                val itemMarginTop = getDimensionPixelSize(0, 0)
                // The TypedArray is recycled before the value is returned, so nothing reads it
                // afterwards.
                recycle()
                itemMarginTop
            }

    /** Looks up a required child view and fails with its resource name when it is absent. */
    private fun <T : View> requireChildView(id: Int): T {
        @Suppress("UNCHECKED_CAST")
        val view = ViewBindings.findChildViewById(this, id) as T?
        return view ?: throw NullPointerException(
            "Missing required view with ID: " + resources.getResourceName(id)
        )
    }

    override fun calcTransform(
        measureSpec: Int,
        size: IntArray,
        offsets: Array<IntArray>,
    ) {
        val availableWidth = View.MeasureSpec.getSize(measureSpec)
        // Fresh zeroed arrays on every pass, so offsets never carry over from an earlier measure.
        offsets[INDEX_DX] = IntArray(OFFSET.values().size)
        offsets[INDEX_DY] = IntArray(OFFSET.values().size)
        var finalWidth = measuredWidth
        var finalHeight = measuredHeight
        val status = binding.vEditCompanyRetry as ChatMessageStatus
        // The subscript width is measured against the status view when it is visible, otherwise
        // against the time view.
        val rightContent: View =
            if (status.isVisible) status else binding.tvEditCompanyAddressTitle as ChatMessageTextView
        val reactions = binding.cbMain as ReactionsFlexboxLayout
        val deltaWidth = if (reactions.isVisible) {
            reactions.subscriptDeltaWidth(rightContent)
        } else {
            (binding.vEditCompanyRequisites as ChatMessageTextView).subscriptDeltaWidth(rightContent)
        }
        // Example: measured width 200, delta 40, available 260 gives width 240 and a 40 px shift
        // right; with 230 available, size and offsets stay unchanged.
        val availableWidthWithTransform = finalWidth + deltaWidth
        if (availableWidthWithTransform <= availableWidth) {
            offsets[INDEX_DX][0] += deltaWidth
            val negativeHeightTransform =
                (binding.tvEditCompanyAddressTitle as ChatMessageTextView).subscriptNegativeDeltaHeight()
            // The negative delta lowers the height and moves the status and time views up by the
            // same amount.
            finalHeight += negativeHeightTransform
            offsets[INDEX_DY][0] += negativeHeightTransform
            finalWidth = availableWidthWithTransform
        }
        size[INDEX_WIDTH] = finalWidth
        size[INDEX_HEIGHT] = finalHeight
    }

    override fun applyTransform(
        dx: IntArray,
        dy: IntArray,
    ) {
        val status = binding.vEditCompanyRetry as ChatMessageStatus
        val time = binding.tvEditCompanyAddressTitle as ChatMessageTextView
        // Both views get the same first offset; an empty array means no shift.
        status.addFinalLeft(dx.getOrNull(0) ?: 0)
        time.addFinalLeft(dx.getOrNull(0) ?: 0)
        status.addFinalTop(dy.getOrNull(0) ?: 0)
        time.addFinalTop(dy.getOrNull(0) ?: 0)
    }

    companion object {
        // One slot: the status and the time move together.
        private enum class OFFSET { ALL }
    }
}
