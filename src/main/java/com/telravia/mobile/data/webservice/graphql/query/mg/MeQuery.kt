/*
 * Selects the argument-free root field me and gives QueryReflect the Result class for it.
 */
package com.telravia.mobile.data.webservice.graphql.query.mg

import com.squareup.moshi.JsonClass
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.model.mg.chat.ChatUser

/** The signed-in user as the chat gateway knows them. */
class MeQuery : QueryReflect<MeQuery.Result>(
    Result::class.java,
    Query(SubSelection.build { this += Field.Builder("me").build() }, 0),
) {
    // me is non-null, so Moshi's generated adapter throws JsonDataException when the reply carries
    // null or no me.
    @JsonClass(generateAdapter = true)
    class Result(val me: ChatUser) : Queryable
}
