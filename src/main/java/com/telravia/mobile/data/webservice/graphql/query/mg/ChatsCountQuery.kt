/*
 * Asks the chats connection for an empty page under an optional ChatsFilter and reads back only
 * its total; Result wraps Count, which holds that number.
 */
package com.telravia.mobile.data.webservice.graphql.query.mg

import com.squareup.moshi.JsonClass
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.data.webservice.graphql.query.input.filter.mg.ChatsFilterDto

/** How many chats [filter] keeps; no chats are asked for, only the total. */
class ChatsCountQuery(filter: ChatsFilterDto?) : QueryReflect<ChatsCountQuery.Result>(
    Result::class.java,
    Query(SubSelection.build {
        this += Field.Builder("chats").apply {
            // A page size of zero, so the selection needs no node list, and Count declares none.
            first(0)
            // Same ChatsFilter type as ChatsQuery, so one filter object can serve both the list
            // and its count.
            filter("ChatsFilter", filter)
        }.build()
    }, 0),
) {
    @JsonClass(generateAdapter = true)
    class Result(val chats: Count) : Queryable

    @JsonClass(generateAdapter = true)
    class Count(val totalCount: Int) : Queryable
}
