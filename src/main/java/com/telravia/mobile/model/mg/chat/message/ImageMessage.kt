/*
 * Models an image chat message that is filled from a GraphQL fragment, read from JSON by a
 * Moshi-generated adapter and passed between Android components as a Parcelable. The author and
 * deletedBy fields hold polymorphic Author values, and their concrete class is picked by the
 * GraphQL type name listed in QueryTypes.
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
import com.telravia.mobile.model.mg.chat.channel.Channel
import com.telravia.mobile.model.mg.chat.customer.Customer
import com.telravia.mobile.model.mg.chat.file.MessageImageItem
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

import java.time.LocalDateTime

/**
 * The class-level TypeParceler hands LocalDateTime values to LocalDateTimeParceler, so Parcelize
 * can write the edit, delete and send times.
 */
@GqlFragment(onType = "ImageMessage")
@JsonClass(generateAdapter = true)
@Parcelize
@TypeParceler<LocalDateTime?, LocalDateTimeParceler>
/**
 * Only status, uid and errorMessage are mutable. Because uid and errorMessage are Transient, Moshi
 * skips them in JSON, and they keep their null default until code sets them.
 */
data class ImageMessage(
    override val id: String,
    val actions: List<MessageAction>?,
    @QueryTypes(
        QueryType(ChatUser::class, "User"),
        QueryType(Bot::class, "Bot"),
        QueryType(Customer.Set1::class, "Customer"),
        QueryType(Channel::class, "Channel")
    )
    val author: Author,
    override val note: String?,
    override val chat: Chat.Set2,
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
    val isPrivate: Boolean,
    override val isRead: Boolean,
    override val items: List<MessageImageItem>?,
    override var status: MessageStatus,
    override val time: LocalDateTime,
    override val type: MessageType,
    override val reactions: List<MessageReaction>?,
    @Transient
    override var uid: String? = null,
    @Transient
    override var errorMessage: String? = null,
) : MediaPayloadMessage, Queryable, EditableMessage, Parcelable
