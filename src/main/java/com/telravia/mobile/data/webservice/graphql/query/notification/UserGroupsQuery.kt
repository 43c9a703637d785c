/*
 * Requests one page of the userGroups connection from an optional cursor and page size, both
 * defaulting to null and with no filter, and gives QueryReflect the Result class for the reply.
 */
package com.telravia.mobile.data.webservice.graphql.query.notification

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.user.Group
import com.squareup.moshi.JsonClass

/** A page of the account's user groups, the addressees of a custom notification. */
class UserGroupsQuery(
    after: String? = null,
    first: Int? = null
) : QueryReflect<UserGroupsQuery.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("userGroups").also { field ->
                field.after(after)
                field.first(first)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    // Groups arrive as Connection<Group.Set1>; the connection is non-null, so Moshi's generated
    // adapter rejects a missing userGroups.
    @JsonClass(generateAdapter = true)
    class Result(val userGroups: Connection<Group.Set1>) : Queryable
}
