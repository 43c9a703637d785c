/*
 * Selects the root field chat for one id and hands QueryReflect the Result class that goes with
 * it.
 */
package com.telravia.mobile.data.webservice.graphql.query.mg

import com.squareup.moshi.JsonClass
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.model.mg.chat.Chat

/** Chat [id]; null when the gateway has no such chat. */
class ChatQuery(id: String) : QueryReflect<ChatQuery.Result>(
    Result::class.java,
    Query(SubSelection.build {
        /**
         * ID! is GraphQL's non-null ID type, matching the non-null id parameter.
         */
        this += Field.Builder("chat").apply { argument("id", "ID!", id) }.build()
    }, 0),
) {
    // chat is nullable, so Moshi's generated adapter accepts a null reply here.
    @JsonClass(generateAdapter = true)
    class Result(val chat: Chat.Set1?) : Queryable
}
