/*
 * Selects the root field tags with one optional name argument, and hands QueryReflect the Result
 * class for the reply.
 */
package com.telravia.mobile.data.webservice.graphql.query.mg

import com.squareup.moshi.JsonClass
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.model.mg.chat.tags.ChatTag

/** The chat customers' tags whose name contains [name]; every tag when it is null. */
class ChatTagsQuery(name: String?) : QueryReflect<ChatTagsQuery.Result>(
    Result::class.java,
    Query(SubSelection.build {
        /**
         * The argument is typed as GraphQL's nullable String, so name may be null, unlike the ID!
         * arguments of the chat and customer queries.
         */
        this += Field.Builder("tags").apply { argument("name", "String", name) }.build()
    }, 0),
) {
    @JsonClass(generateAdapter = true)
    class Result(val tags: List<ChatTag>) : Queryable
}
