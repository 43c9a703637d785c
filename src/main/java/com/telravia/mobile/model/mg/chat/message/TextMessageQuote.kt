package com.telravia.mobile.model.mg.chat.message

import com.telravia.graphql_builder.meta.GqlFragment
import com.telravia.graphql_builder.meta.QueryType
import com.telravia.graphql_builder.meta.QueryTypes
import com.telravia.mobile.model.mg.chat.Author
import com.telravia.mobile.model.mg.chat.Bot
import com.telravia.mobile.model.mg.chat.Chat
import com.telravia.mobile.model.mg.chat.ChatUser
import com.telravia.mobile.model.mg.chat.channel.Channel
import com.telravia.mobile.model.mg.chat.customer.Customer
import kotlinx.parcelize.Parcelize
import java.time.LocalDateTime

/**
 * A text message as another message quotes it: without its own quote.
 */
@GqlFragment(onType = "TextMessage")
@Parcelize
data class TextMessageQuote(
    override val id: String,
    @field:QueryTypes(
        QueryType(ChatUser::class, "User"),
        QueryType(Bot::class, "Bot"),
        QueryType(Customer.Set1::class, "Customer"),
        QueryType(Channel::class, "Channel"),
    )
    val author: Author,
    override val chat: Chat.Set2,
    override val content: String,
    override val editedAt: LocalDateTime?,
    override val deletedAt: LocalDateTime?,
    @field:QueryTypes(
        QueryType(ChatUser::class, "User"),
        QueryType(Bot::class, "Bot"),
        QueryType(Customer.Set1::class, "Customer"),
        QueryType(Channel::class, "Channel"),
    )
    override val deletedBy: Author?,
    override val error: MessageError?,
    override val isRead: Boolean,
    override var status: MessageStatus,
    override val time: LocalDateTime,
    override val type: MessageType,
    @Transient override var uid: String? = null,
    @Transient override var errorMessage: String? = null,
) : BasicMessage, EditableMessage
