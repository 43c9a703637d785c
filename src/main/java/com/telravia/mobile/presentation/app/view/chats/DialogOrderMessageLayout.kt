/*
 * Lays out one order message in the chat dialog. The constructor inflates a merge layout into this
 * view and gathers its children into a binding. setMessage fills them from a DialogOrderItem,
 * chaining one pooled text line per order item below the header, and sends header and line clicks
 * to a MessageViewListener through ChatDialogCallback ids 0 and 1. itemViews keeps the lines added
 * by the previous bind, so each bind first returns them to the pool. calcTransform decides whether
 * the status and time fit beside the last content row, and applyTransform moves both by the
 * offsets it produced.
 */
package com.telravia.mobile.presentation.app.view.chats

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentEditCompanyBinding
import com.telravia.mobile.features.chats.presentation.R.styleable
import androidx.core.util.Pools
import com.telravia.core.android.setTextFuture
import com.telravia.mobile.presentation.app.model.chats.isFromMe
import com.telravia.mobile.presentation.main.chats.dialog.MessageViewListener
import com.telravia.mobile.presentation.main.chats.items.DialogOrderItem
import java.util.concurrent.ExecutorService

class DialogOrderMessageLayout(
    context: Context,
    attrs: AttributeSet?,
) : BaseMessageLayout(context, attrs) {

    @JvmField
    val binding: FragmentEditCompanyBinding = run {
        // Inflating with this as root attaches the merge children here. That must happen before
        // the lookups below, or each requireChildView throws.
        LayoutInflater.from(context).inflate(R.layout.merge_dialog_order_message_layout, this)
        // The views are passed by position and later read back through the binding's field names
        // with casts, so this order has to match the order of those fields.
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
                // Styled attribute 0 gives each item line's top margin and defaults to 0. The
                // typed array is recycled once the value is read.
                val itemMarginTop = getDimensionPixelSize(0, 0)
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

    /** The order's item lines shown now; they go back to the pool when the row is bound again. */
    private val itemViews = ArrayList<ChatMessageTextView>()

    /**
     * Shows an order message: the header (number and status), one line per item (text views from
     * [spannableTextPool]), the delivery, address, discount and payment blocks the order has, the
     * total, the time, the send status of own messages and the reactions. The header opens the
     * order and an item line its item.
     */
    fun setMessage(
        item: DialogOrderItem,
        textExecutor: ExecutorService,
        spannableTextPool: Pools.SynchronizedPool<ChatMessageTextView>,
        listener: MessageViewListener,
    ) {
        val message = item.content
        val tvOrderHeader = binding.silEditCompanyBrand as ChatMessageTextView
        tvOrderHeader.setTextFuture(item.orderHeaderText, textExecutor)
        // The header opens the whole order with isOpenAll false. Each bind replaces the click
        // handler, so it always refers to the current item.
        val openOrder = ChatDialogCallback(listener, 0, item)
        tvOrderHeader.setOnClickListener { openOrder.invoke(Unit, false) }

        // Lines from the previous bind are detached and lose their click handler before going back
        // to the pool, so a reused view never opens another message's item.
        itemViews.forEach {
            removeView(it)
            it.setOnClickListener(null)
            spannableTextPool.release(it)
        }
        itemViews.clear()
        var above = tvOrderHeader.id
        for (info in item.items.orEmpty().filterIsInstance<DialogOrderItem.OrderItemInfo>()) {
            // An empty pool yields null, so a new view is made. A pooled view keeps the id it was
            // given earlier, and constraints refer to ids, so only a view without one gets a
            // generated id.
            val line = spannableTextPool.acquire() ?: ChatMessageTextView(context)
            if (line.id == View.NO_ID) line.id = View.generateViewId()
            // A width of 0, with start and end tied to the parent, stretches the line across the
            // full width.
            line.layoutParams = ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToBottom = above
                topMargin = itemMarginTop
            }
            line.setTextFuture(info.descriptionText, textExecutor)
            val openItem = ChatDialogCallback(listener, 1, info)
            line.setOnClickListener { openItem.invoke(Unit, false) }
            addView(line)
            itemViews += line
            above = line.id
        }
        // The delivery block, first under the item lines, hangs below the last of them.
        ((binding.llMainDataHolder as View).layoutParams as ConstraintLayout.LayoutParams).topToBottom = above

        (binding.llAdditionalWrapper as ChatMessageTextView).text = item.deliveryText
        (binding.llMainDataHolder as ChatMessageTextView).isVisible = item.deliveryText != null
        (binding.llAdditionalWrapper as ChatMessageTextView).isVisible = item.deliveryText != null
        (binding.fbSave as ChatMessageTextView).text = item.addressText
        (binding.cbStatus as Group).isVisible = item.addressText != null
        (binding.llMainWrapper as ChatMessageTextView).text = item.discountText
        (binding.clAddressWrapper as Group).isVisible = item.discountText != null
        (binding.silEditCompanyName as ChatMessageTextView).text = item.paymentText
        (binding.companyInfo as Group).isVisible = item.paymentText != null
        (binding.vEditCompanyRequisites as ChatMessageTextView).text = item.priceTotalText
        binding.tvEditCompanyAddressTitle.text = item.timeText
        val status = binding.vEditCompanyRetry as ChatMessageStatus
        // Only the user's own messages show the send status, and only then is it updated from the
        // message.
        status.isVisible = message.isFromMe
        if (message.isFromMe) status.setStatus(message)
        (binding.cbMain as ReactionsFlexboxLayout).updateReactions(item, listener)
    }

    override fun calcTransform(
        measureSpec: Int,
        size: IntArray,
        offsets: Array<IntArray>,
    ) {
        val availableWidth = View.MeasureSpec.getSize(measureSpec)
        // The slot arrays for both axes are rebuilt on each pass, with one entry per OFFSET value,
        // so shifts from earlier passes do not add up.
        offsets[INDEX_DX] = IntArray(OFFSET.values().size)
        offsets[INDEX_DY] = IntArray(OFFSET.values().size)
        var finalWidth = measuredWidth
        var finalHeight = measuredHeight
        val status = binding.vEditCompanyRetry as ChatMessageStatus
        // The status sits at the right end when it is visible; otherwise the time does. The width
        // change is measured from the reactions when they are shown, and from the total price line
        // when they are not.
        val rightContent: View =
            if (status.isVisible) status else binding.tvEditCompanyAddressTitle as ChatMessageTextView
        val reactions = binding.cbMain as ReactionsFlexboxLayout
        val deltaWidth = if (reactions.isVisible) {
            reactions.subscriptDeltaWidth(rightContent)
        } else {
            (binding.vEditCompanyRequisites as ChatMessageTextView).subscriptDeltaWidth(rightContent)
        }
        val availableWidthWithTransform = finalWidth + deltaWidth
        // The shift applies only if the widened row still fits. With 600 px available and a
        // measured width of 500, a delta of 80 gives 580 and the shift applies. A delta of 120
        // gives 620, and the size stays as measured.
        if (availableWidthWithTransform <= availableWidth) {
            offsets[INDEX_DX][0] += deltaWidth
            // When the shift applies, the time view's subscriptNegativeDeltaHeight is added to
            // both the height and the vertical offset.
            val negativeHeightTransform =
                (binding.tvEditCompanyAddressTitle as ChatMessageTextView).subscriptNegativeDeltaHeight()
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
        // Status and time share slot 0 and move together. An empty offset array leaves them in
        // place.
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
