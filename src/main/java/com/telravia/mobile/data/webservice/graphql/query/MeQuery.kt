/*
 * Builds an argumentless me query and reads the returned Me into Result.
 */
package com.telravia.mobile.data.webservice.graphql.query

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.model.user.Me
import com.squareup.moshi.JsonClass

/** The signed-in user with the actions granted to them. */
class MeQuery : QueryReflect<MeQuery.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("me").build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    // Non-null: if me comes back null, Moshi's generated adapter throws instead of handing back a
    // null user.
    @JsonClass(generateAdapter = true)
    class Result(val me: Me) : Queryable
}
