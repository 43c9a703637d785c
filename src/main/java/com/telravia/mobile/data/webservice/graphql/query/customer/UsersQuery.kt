/*
 * Fetches a page of users by cursor, page size and an optional UserFilter, and parses them as
 * User.Set1. This is the same user type that CustomerNoteDto holds as its manager.
 */
package com.telravia.mobile.data.webservice.graphql.query.customer

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.squareup.moshi.JsonClass
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.filter.UserFilter
import com.telravia.mobile.model.user.User

/** A page of the account's users matching the filter. */
class UsersQuery(
    after: String? = null,
    first: Int? = null,
    filter: UserFilter? = null,
) : QueryReflect<UsersQuery.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("users").also { field ->
                field.after(after)
                field.first(first)
                // The input type name UserFilter must match the schema, and a null filter is
                // passed as null.
                field.filter("UserFilter", filter)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    // users must equal the field name for Moshi to find the connection.
    @JsonClass(generateAdapter = true)
    class Result(val users: Connection<User.Set1>) : Queryable
}
