package com.telravia.mobile.model.mg.chat.message

/**
 * These subtypes always have a non-null reactions list, which may be empty.
 */
sealed interface MessageWithReactions : Message {
    val reactions: List<MessageReaction>
}
