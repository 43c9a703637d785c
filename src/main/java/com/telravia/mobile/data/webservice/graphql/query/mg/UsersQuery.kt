/*
 * Selects the users connection under an optional UsersFilter, with no cursor or page size set, and
 * gives QueryReflect the Result class.
 */
package com.telravia.mobile.data.webservice.graphql.query.mg

import com.squareup.moshi.JsonClass
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.mg.chat.ChatUser
import com.telravia.mobile.model.mg.filter.ChatUserFilter

/** The chat gateway's users that [filter] matches. */
class UsersQuery(filter: ChatUserFilter?) : QueryReflect<UsersQuery.Result>(
    Result::class.java,
    Query(SubSelection.build {
        this += Field.Builder("users").apply { filter("UsersFilter", filter) }.build()
    }, 0),
) {
    // users is nullable, unlike the chats connection, so a null reply yields a Result with no
    // connection.
    @JsonClass(generateAdapter = true)
    class Result(val users: Connection<ChatUser>?) : Queryable
}
