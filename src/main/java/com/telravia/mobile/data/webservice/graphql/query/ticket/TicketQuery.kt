/*
 * Sends one ticket field with a required ID! argument and reads the answer into Result.
 */
package com.telravia.mobile.data.webservice.graphql.query.ticket

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.model.ticket.Ticket
import com.squareup.moshi.JsonClass

/** One support ticket by id; null when the account has no such ticket. */
class TicketQuery(
    id: String
) : QueryReflect<TicketQuery.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("ticket").also { field ->
                field.argument("id", "ID!", id)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    // ticket is nullable, so a null ticket in the answer reads as null instead of failing; callers
    // must check it.
    @JsonClass(generateAdapter = true)
    class Result(val ticket: Ticket?) : Queryable
}
