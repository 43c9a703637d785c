/*
 * Model for a chat message that carries a product, with its name, id, price, image and link, built
 * from GraphQL JSON and passed between Android components as a Parcelable. The author and
 * deletedBy fields hold the Author interface, and their QueryTypes list the four concrete GraphQL
 * types they may resolve to. The status, uid and errorMessage fields are vars, so they can change
 * after the message is parsed.
 */
package com.telravia.mobile.model.mg.chat.message

import android.os.Parcelable
import com.telravia.core.kotlinx.parcelize.LocalDateTimeParceler
import com.telravia.graphql_builder.meta.GqlFragment
import com.telravia.graphql_builder.meta.QueryType
import com.telravia.graphql_builder.meta.QueryTypes
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.mg.chat.Author
import com.telravia.mobile.model.mg.chat.Bot
import com.telravia.mobile.model.mg.chat.Chat
import com.telravia.mobile.model.mg.chat.ChatUser
import com.telravia.mobile.model.mg.chat.Cost
import com.telravia.mobile.model.mg.chat.channel.Channel
import com.telravia.mobile.model.mg.chat.customer.Customer
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import java.time.LocalDateTime

/**
 * Parcelize builds the Parcelable code from the constructor properties, and the TypeParceler makes
 * nullable LocalDateTime values such as editedAt and deletedAt go through LocalDateTimeParceler.
 */
@Parcelize
@TypeParceler<LocalDateTime?, LocalDateTimeParceler>()
/**
 * Moshi generates the JSON adapter at compile time and skips the Transient uid and errorMessage,
 * so they keep their null defaults after parsing.
 */
@JsonClass(generateAdapter = true)
@GqlFragment(onType = "ProductMessage")
data class ProductMessage(
    override val id: String,
    val actions: List<MessageAction>?,
    val article: String?,
    @QueryTypes(
        QueryType(ChatUser::class, "User"),
        QueryType(Bot::class, "Bot"),
        QueryType(Customer.Set1::class, "Customer"),
        QueryType(Channel::class, "Channel")
    )
    val author: Author,
    override val chat: Chat.Set2,
    val cost: Cost?,
    override val reactions: List<MessageReaction>?,
    override val editedAt: LocalDateTime?,
    override val deletedAt: LocalDateTime?,
    @QueryTypes(
        QueryType(ChatUser::class, "User"),
        QueryType(Bot::class, "Bot"),
        QueryType(Customer.Set1::class, "Customer"),
        QueryType(Channel::class, "Channel")
    )
    override val deletedBy: Author?,
    override val error: MessageError?,
    val img: String?,
    val isPrivate: Boolean,
    override val isRead: Boolean,
    val name: String,
    val productId: String,
    override var status: MessageStatus,
    override val time: LocalDateTime,
    override val type: MessageType,
    val unit: String?,
    val url: String?,
    @Transient
    override var uid: String? = null,
    @Transient
    override var errorMessage: String? = null
) : Message, MessageWithReactions, Queryable, EditableMessage, Parcelable
