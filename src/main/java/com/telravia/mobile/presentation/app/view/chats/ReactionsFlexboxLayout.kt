/*
 * Rebuilds the reaction cards under a message from item.info.reactions, with one
 * MessageReactionCardView per reaction in list order. Each card forwards its clicks to the
 * listener together with the item and that reaction.
 */
package com.telravia.mobile.presentation.app.view.chats

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.android.flexbox.FlexboxLayout
import com.telravia.mobile.R
import com.telravia.mobile.presentation.main.chats.dialog.MessageViewListener
import com.telravia.mobile.presentation.main.chats.items.DialogMessageItem
import com.telravia.mobile.presentation.main.chats.items.DialogMessageItem.MessageInfoReaction

class ReactionsFlexboxLayout(context: Context, attributeSet: AttributeSet?) : FlexboxLayout(context, attributeSet) {

    fun updateReactions(item: DialogMessageItem, listener: MessageViewListener?) {
        val reactions: List<MessageInfoReaction>? = item.info.reactions
        // A null or empty list hides the view and returns early, leaving earlier cards in place
        // but hidden.
        visibility = if (reactions == null || reactions.isEmpty()) View.GONE else View.VISIBLE
        if (reactions == null || reactions.isEmpty()) {
            return
        }

        // Old cards are removed on every non-empty update, so cards from an earlier item do not
        // stay next to the new ones.
        removeAllViews()
        for ((i, reaction) in reactions.withIndex()) {
            val view: View = LayoutInflater.from(context)
                .inflate(R.layout.inflate_message_reaction_card_view, this, false)
                ?: throw NullPointerException("rootView")
            // Inflating with this layout as the root gives the card FlexboxLayout.LayoutParams,
            // which the cast below depends on.
            val card = view as MessageReactionCardView

            // Only cards after the first get a grid_0_5 start gap, so the row begins flush.
            if (i > 0) {
                val layoutParams = card.layoutParams as FlexboxLayout.LayoutParams
                layoutParams.setMarginStart(card.resources.getDimensionPixelSize(R.dimen.grid_0_5))
            }

            card.setReaction(reaction)
            // With a null listener, the click is still received but does nothing.
            card.setOnClickListener { listener?.onReactionClick(item, reaction) }
            addView(card)
        }
    }
}
