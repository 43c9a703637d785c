/*
 * Defines the common shape of a chat message and accessors that reach into specific subtypes by
 * type check, so callers can read actions, reactions, author, deletion data and text without
 * casting. Each accessor lists the subtypes it supports and falls back to null for every other
 * subtype. A null result therefore can mean either an unsupported subtype or a supported one whose
 * value is null.
 */
package com.telravia.mobile.model.mg.chat.message

import android.os.Parcelable
import com.telravia.core.android.paging.mutable.PaginationItem
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.mg.chat.Author
import com.telravia.mobile.model.mg.chat.Chat
import java.time.LocalDate
import java.time.LocalDateTime

sealed interface Message : Queryable, Parcelable, PaginationItem {
    val chat: Chat.Set2
    var status: MessageStatus
    val type: MessageType
    val error: MessageError?
    val time: LocalDateTime
    var uid: String?
    var errorMessage: String?
    val isRead: Boolean
    /**
     * True only when the chat carries no customer. Any non-null customer makes this false.
     */
    val isUsersChat: Boolean get() = chat.customer == null
    override val id: String

    /**
     * Drops the time of day, so messages at 09:00 and 23:59 on the same day give equal dates.
     */
    fun getDate(): LocalDate = time.toLocalDate()

    /**
     * Quotes and system messages return null here, just as unknown subtypes do. So null does not
     * mean a message had an empty action list.
     */
    fun getMessageActions(): List<MessageAction>?  = when (this) {
        is TextMessage -> actions
        is TextMessageQuote -> null
        is ProductMessage -> actions
        is FileMessage -> actions
        is AudioMessage -> actions
        is OrderMessage -> actions
        is CommandMessage -> actions
        is ImageMessage -> actions
        is SystemMessage -> null
        else -> null
    }

    /**
     * Only six subtypes are read. Quotes, commands and every other subtype give null, as does a
     * supported message with no reactions.
     */
    fun getMessageReactions(): List<MessageReaction>? = when (this) {
        is TextMessage -> reactions
        is ProductMessage -> reactions
        is FileMessage -> reactions
        is AudioMessage -> reactions
        is OrderMessage -> reactions
        is ImageMessage -> reactions
        else -> null
    }

    /**
     * Quotes are included here, unlike in the reaction accessor. System messages and other
     * subtypes fall to null.
     */
    val messageAuthor: Author? get() = when (this) {
        is TextMessage -> author
        is TextMessageQuote -> author
        is ProductMessage -> author
        is FileMessage -> author
        is AudioMessage -> author
        is OrderMessage -> author
        is CommandMessage -> author
        is ImageMessage -> author
        else -> null
    }

    fun getMessageDeletedAt(): LocalDateTime? = when (this) {
        is TextMessage -> deletedAt
        is TextMessageQuote -> deletedAt
        is ProductMessage -> deletedAt
        is FileMessage -> deletedAt
        is AudioMessage -> deletedAt
        is OrderMessage -> deletedAt
        is CommandMessage -> deletedAt
        is ImageMessage -> deletedAt
        else -> null
    }

    fun getMessageDeletedBy(): Author? = when (this) {
        is TextMessage -> deletedBy
        is TextMessageQuote -> deletedBy
        is ProductMessage -> deletedBy
        is FileMessage -> deletedBy
        is AudioMessage -> deletedBy
        is OrderMessage -> deletedBy
        is CommandMessage -> deletedBy
        is ImageMessage -> deletedBy
        else -> null
    }
    /**
     * Only text and command messages yield content. Quotes and all other subtypes give null.
     */
    fun getTextContent(): String? = when (this) {
        is TextMessage -> content
        is CommandMessage -> content
        else -> null
    }
}
