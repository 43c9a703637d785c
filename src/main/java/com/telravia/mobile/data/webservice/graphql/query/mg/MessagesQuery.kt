/*
 * Requests one page of the messages connection with a required MessagesFilter plus an optional
 * cursor and page size, and reads it into MessageConnection. Because the node list holds Message
 * values of eight kinds, it carries a QueryTypes annotation tying each message class to a GraphQL
 * type name; toConnection then turns the page into the Connection<Message> shape the other paged
 * queries use.
 */
package com.telravia.mobile.data.webservice.graphql.query.mg

import com.squareup.moshi.JsonClass
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.QueryType
import com.telravia.graphql_builder.meta.QueryTypes
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.data.webservice.graphql.query.input.filter.mg.MessagesFilterDto
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.connection.PageInfo
import com.telravia.mobile.model.mg.chat.message.AudioMessage
import com.telravia.mobile.model.mg.chat.message.CommandMessage
import com.telravia.mobile.model.mg.chat.message.FileMessage
import com.telravia.mobile.model.mg.chat.message.ImageMessage
import com.telravia.mobile.model.mg.chat.message.Message
import com.telravia.mobile.model.mg.chat.message.OrderMessage
import com.telravia.mobile.model.mg.chat.message.ProductMessage
import com.telravia.mobile.model.mg.chat.message.SystemMessage
import com.telravia.mobile.model.mg.chat.message.TextMessage

/** A page of [first] messages of a chat after the cursor [after], newest first, each read as its own type. */
class MessagesQuery(filter: MessagesFilterDto, after: String?, first: Int?) : QueryReflect<MessagesQuery.Result>(
    Result::class.java,
    Query(SubSelection.build {
        this += Field.Builder("messages").apply {
            after(after)
            first(first)
            // Unlike ChatsQuery, filter here is non-null, so every page request carries a
            // MessagesFilterDto.
            filter("MessagesFilter", filter)
        }.build()
    }, 0),
) {
    @JsonClass(generateAdapter = true)
    class Result(val messages: MessageConnection) : Queryable

    // Differs from Connection<Message> in that its node property carries QueryTypes, eight entries
    // each pairing a message class with a GraphQL type name; node and pageInfo are both nullable.
    @JsonClass(generateAdapter = true)
    class MessageConnection(
        @field:QueryTypes(
            QueryType(TextMessage::class, "TextMessage"),
            QueryType(AudioMessage::class, "AudioMessage"),
            QueryType(SystemMessage::class, "SystemMessage"),
            QueryType(ProductMessage::class, "ProductMessage"),
            QueryType(OrderMessage::class, "OrderMessage"),
            QueryType(CommandMessage::class, "CommandMessage"),
            QueryType(FileMessage::class, "FileMessage"),
            QueryType(ImageMessage::class, "ImageMessage"),
        )
        val node: List<Message>?,
        val pageInfo: PageInfo?,
    ) : Queryable {
        /**
         * Copies node into a new mutable list, or passes null when node is null, and keeps
         * pageInfo as is; a page of three messages gives a Connection whose list holds those
         * three.
         */
        fun toConnection(): Connection<Message> = Connection(node?.toMutableList(), pageInfo)
    }
}
