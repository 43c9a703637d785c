/*
 * Builds the GraphQL mutation "markRead", passing the id as an argument typed "ID!". The response
 * maps to a non-null Boolean markRead.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.mg

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.squareup.moshi.JsonClass

@Suppress("unused")
class MarkReadMutation(id: String) : MutationReflect<MarkReadMutation.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().run {
            plusAssign(Field.Builder("markRead").apply {
                // Unlike the input-based mutations, this sends a named argument with its own
                // declared type.
                argument("id", "ID!", id)
            }.build())
            SubSelection(fields, inlineFragments)
        },
        1
    )
) {
    @JsonClass(generateAdapter = true)
    class Result(
        val markRead: Boolean,
    ) : Queryable
}
