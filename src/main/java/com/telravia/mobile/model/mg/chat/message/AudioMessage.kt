/*
 * Models one audio chat message. Three things read this class: the GraphQL builder uses it as a
 * fragment on the AudioMessage type, Moshi builds it from JSON through a generated adapter, and
 * Parcelize lets it pass through Android parcels, with LocalDateTime values written by
 * LocalDateTimeParceler. The author and deletedBy fields can hold several concrete types, so each
 * lists the classes a query may return. The status, uid and errorMessage fields are var, so client
 * code can change them after parsing.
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
import com.telravia.mobile.model.mg.chat.file.MessageAudioItem
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

@GqlFragment(onType = "AudioMessage")
@JsonClass(generateAdapter = true)
@Parcelize
@TypeParceler<LocalDateTime?, LocalDateTimeParceler>()
data class AudioMessage(
    override val id: String,
    val actions: List<MessageAction>?,
    @QueryTypes(
        QueryType(kClass = ChatUser::class, name = "User"),
        QueryType(kClass = Bot::class, name = "Bot"),
        QueryType(kClass = Customer.Set1::class, name = "Customer"),
        QueryType(kClass = Channel::class, name = "Channel"),
    ) val author: Author,
    override val note: String?,
    override val chat: Chat.Set2,

    override val editedAt: LocalDateTime?,
    override val deletedAt: LocalDateTime?,
    @QueryTypes(
        QueryType(kClass = ChatUser::class, name = "User"),
        QueryType(kClass = Bot::class, name = "Bot"),
        QueryType(kClass = Customer.Set1::class, name = "Customer"),
        QueryType(kClass = Channel::class, name = "Channel"),
    ) override val deletedBy: Author?,
    override val error: MessageError?,

    val isPrivate: Boolean,
    override val isRead: Boolean,
    override val items: List<MessageAudioItem>?,
    override var status: MessageStatus,
    override val time: LocalDateTime,
    override val type: MessageType,
    override val reactions: List<MessageReaction>?,

    // Client-side state, not part of the serialized payload
    @Transient override var uid: String? = null,
    @Transient override var errorMessage: String? = null,
) : Queryable,
    MediaPayloadMessage,
    EditableMessage,
    Parcelable
