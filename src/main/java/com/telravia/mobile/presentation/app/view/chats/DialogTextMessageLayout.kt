/*
 * Shows a text message bubble with a quote, the message text, an edited label, the time, a send
 * status and reactions. The init block inflates the merge layout and binds six required children.
 * setMessage fills them from a DialogMessageItem. calcTransform computes one shared offset for the
 * edited label, status and time block, limited by the available width. applyTransform moves those
 * three views by the offset stored in the same slot.
 */
package com.telravia.mobile.presentation.app.view.chats

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentCustomersBinding
import com.telravia.core.android.setTextFuture
import com.telravia.mobile.model.mg.chat.message.EditableMessage
import com.telravia.mobile.presentation.app.model.chats.isFromMe
import com.telravia.mobile.presentation.main.chats.dialog.MessageViewListener
import com.telravia.mobile.presentation.main.chats.items.DialogMessageItem
import java.util.concurrent.ExecutorService

class DialogTextMessageLayout(context: Context, attrs: AttributeSet?) : BaseMessageLayout(context, attrs) {

    /**
     * Bound children as the code casts them: swipeToRefresh is the message text, vCustomersEmpty
     * the time, rvCustomers the edited label, vCustomersProgress the quote, vCustomersRetry the
     * status and appBarLayout the reactions.
     */
    @JvmField
    val binding: FragmentCustomersBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.merge_dialog_text_message_layout, this)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
        val flReactions = ViewBindings.findChildViewById<ReactionsFlexboxLayout>(this, R.id.flReactions)
            ?: throw missingView(R.id.flReactions)
        val tvEdited = ViewBindings.findChildViewById<ChatMessageTextView>(this, R.id.tv_edited)
            ?: throw missingView(R.id.tv_edited)
        val tvMessage = ViewBindings.findChildViewById<ChatMessageTextView>(this, R.id.tv_message)
            ?: throw missingView(R.id.tv_message)
        val tvTime = ViewBindings.findChildViewById<ChatMessageTextView>(this, R.id.tv_time)
            ?: throw missingView(R.id.tv_time)
        val vQuote = ViewBindings.findChildViewById<DialogQuoteLayout>(this, R.id.v_quote)
            ?: throw missingView(R.id.v_quote)
        val vStatus = ViewBindings.findChildViewById<ChatMessageStatus>(this, R.id.v_status)
            ?: throw missingView(R.id.v_status)
        binding = FragmentCustomersBinding(this, flReactions, tvEdited, tvMessage, tvTime, vQuote, vStatus, 4)
    }

    companion object {
        /**
         * The single entry ALL sizes each offset array, at length 1, and its ordinal 0 is the slot
         * both transform methods use.
         */
        private enum class OFFSET {
            ALL
        }
    }

    /**
     * Shows a text message: its text (prepared off the main thread), the quoted message, the
     * edited label, the time, the send status of own messages and the reactions.
     */
    fun setMessage(item: DialogMessageItem, textExecutor: ExecutorService, listener: MessageViewListener) {
        val message = item.content
        (binding.swipeToRefresh as ChatMessageTextView).setTextFuture(item.messageText, textExecutor)
        (binding.vCustomersEmpty as ChatMessageTextView).text = item.timeText
        (binding.rvCustomers as ChatMessageTextView).isVisible = (message as? EditableMessage)?.editedAt != null
        val vQuote = binding.vCustomersProgress as DialogQuoteLayout
        val quoteItem = item.quoteItem
        // A null quote hides the quote view and skips setQuote, so its old contents stay but are
        // not shown.
        vQuote.isVisible = quoteItem != null
        if (quoteItem != null) vQuote.setQuote(quoteItem, textExecutor)
        val vStatus = binding.vCustomersRetry as ChatMessageStatus
        // Status is shown and set only for own messages; for other messages setStatus is skipped
        // and the view is hidden.
        vStatus.isVisible = message.isFromMe
        if (message.isFromMe) vStatus.setStatus(message)
        (binding.appBarLayout as ReactionsFlexboxLayout).updateReactions(item, listener)
    }

    /**
     * Computes the size and offsets for this bubble from its measured size, so it needs a
     * completed measure pass. If the shift does not fit, the offsets stay 0 and the size stays as
     * measured.
     */
    override fun calcTransform(widthMeasureSpec: Int, size: IntArray, offsets: Array<IntArray>) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec)
        offsets[INDEX_DX] = IntArray(OFFSET.values().size) { 0 }
        offsets[INDEX_DY] = IntArray(OFFSET.values().size) { 0 }
        var width = measuredWidth
        var height = measuredHeight
        val tvEdited = binding.rvCustomers as ChatMessageTextView
        val vStatus = binding.vCustomersRetry as ChatMessageStatus
        val tvTime = binding.vCustomersEmpty as ChatMessageTextView
        // The edited label takes precedence as anchor, then the status, and the time is used when
        // both are hidden.
        val anchorView: View = if (tvEdited.isVisible) tvEdited else if (vStatus.isVisible) vStatus else tvTime
        // OFFSET.ALL -- Subscript All
        val flReactions = binding.appBarLayout as ReactionsFlexboxLayout
        // The width change is computed against the reactions when they are visible, otherwise
        // against the message text.
        val deltaWidth = if (flReactions.isVisible) {
            subscriptDeltaWidth(flReactions, anchorView)
        } else {
            subscriptDeltaWidth(binding.swipeToRefresh as ChatMessageTextView, anchorView)
        }
        val newWidth = width + deltaWidth
        // Example: measured width 200, delta 60 and max 280 give 260, so dx becomes 60 and the
        // height delta is applied. With max 240 nothing changes.
        if (newWidth <= maxWidth) {
            offsets[INDEX_DX]?.let { it[OFFSET.ALL.ordinal] += deltaWidth }
            val deltaHeight = subscriptNegativeDeltaHeight(tvTime)
            height += deltaHeight
            offsets[INDEX_DY]?.let { it[OFFSET.ALL.ordinal] += deltaHeight }
            width = newWidth
        }

        size[INDEX_WIDTH] = width
        size[INDEX_HEIGHT] = height
    }

    /**
     * Adds the same dx and dy to the edited label, status and time, keeping their relative
     * positions. A missing slot counts as 0.
     */
    override fun applyTransform(dx: IntArray, dy: IntArray) {
        val tvEdited = binding.rvCustomers as ChatMessageTextView
        val vStatus = binding.vCustomersRetry as ChatMessageStatus
        val tvTime = binding.vCustomersEmpty as ChatMessageTextView
        tvEdited.addFinalLeft(dx.getOrNull(OFFSET.ALL.ordinal) ?: 0)
        vStatus.addFinalLeft(dx.getOrNull(OFFSET.ALL.ordinal) ?: 0)
        tvTime.addFinalLeft(dx.getOrNull(OFFSET.ALL.ordinal) ?: 0)
        tvEdited.addFinalTop(dy.getOrNull(OFFSET.ALL.ordinal) ?: 0)
        vStatus.addFinalTop(dy.getOrNull(OFFSET.ALL.ordinal) ?: 0)
        tvTime.addFinalTop(dy.getOrNull(OFFSET.ALL.ordinal) ?: 0)
    }
}
