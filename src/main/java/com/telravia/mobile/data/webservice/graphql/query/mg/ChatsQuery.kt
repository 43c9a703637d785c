/*
 * Builds one page request on the chats connection from a filter, a cursor and a page size, each
 * optional, and hands QueryReflect the Result class whose chats field is a Connection of
 * Chat.Set1.
 */
package com.telravia.mobile.data.webservice.graphql.query.mg

import com.squareup.moshi.JsonClass
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.data.webservice.graphql.query.input.filter.mg.ChatsFilterDto
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.mg.chat.Chat

/** A page of [first] chats after the cursor [after] that [filter] keeps, as the chat list shows them. */
class ChatsQuery(filter: ChatsFilterDto?, after: String?, first: Int?) : QueryReflect<ChatsQuery.Result>(
    Result::class.java,
    Query(SubSelection.build {
        this += Field.Builder("chats").apply {
            // Cursor and page size go in as the Relay-style after and first arguments of the
            // connection.
            after(after)
            first(first)
            filter("ChatsFilter", filter)
        }.build()
    }, 0),
) {
    // Chats arrive as Connection<Chat.Set1>, the same node type ChatQuery reads for a single chat.
    @JsonClass(generateAdapter = true)
    class Result(val chats: Connection<Chat.Set1>) : Queryable
}
