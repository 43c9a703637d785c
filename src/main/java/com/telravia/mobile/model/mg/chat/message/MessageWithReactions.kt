package com.telravia.mobile.model.mg.chat.message

/**
 * These subtypes carry the reactions to them; null when the server sent none.
 */
sealed interface MessageWithReactions : Message {
    val reactions: List<MessageReaction>?
}
