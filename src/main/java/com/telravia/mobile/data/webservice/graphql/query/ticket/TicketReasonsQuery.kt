/*
 * Combines cursor paging with an optional String search argument on ticketReasons and reads the
 * page into a Connection of TicketReason.
 */
package com.telravia.mobile.data.webservice.graphql.query.ticket

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.ticket.TicketReason
import com.squareup.moshi.JsonClass

/** A page of the reasons a ticket can be created for, narrowed by [search] in their titles. */
class TicketReasonsQuery(
    after: String? = null,
    first: Int? = null,
    search: String? = null
) : QueryReflect<TicketReasonsQuery.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("ticketReasons").also { field ->
                field.after(after)
                field.first(first)
                // search is sent as a plain String argument, not inside a filter input as the
                // tickets and tags lists send theirs.
                field.argument("search", "String", search)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    // The property is named after the field so the answer's ticketReasons lands in it.
    @JsonClass(generateAdapter = true)
    class Result(val ticketReasons: Connection<TicketReason>) : Queryable
}
