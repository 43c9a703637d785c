package com.telravia.mobile.data.webservice.graphql.query.ticket

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.ticket.Ticket
import com.squareup.moshi.JsonClass

/**
 * A page of the account's support tickets, newest first. With [first] 0 no ticket is asked for
 * and only totalCount is of use (the unread counter).
 */
class TicketsQuery(
    after: String? = null,
    first: Int? = null,
    filter: TicketFilterInput? = null
) : QueryReflect<TicketsQuery.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("tickets").also { field ->
                field.after(after)
                field.first(first)
                field.filter("TicketFilter", filter)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    @JsonClass(generateAdapter = true)
    class Result(val tickets: Connection<Ticket>) : Queryable
}
