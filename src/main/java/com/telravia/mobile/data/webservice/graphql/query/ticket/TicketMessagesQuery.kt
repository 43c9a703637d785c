/*
 * Builds a ticketMessages field with a required ID! ticketId plus cursor paging arguments, and
 * reads the page into a Connection of Message.
 */
package com.telravia.mobile.data.webservice.graphql.query.ticket

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.ticket.Message
import com.squareup.moshi.JsonClass

/** A page of a ticket's conversation, newest message first. */
class TicketMessagesQuery(
    ticketId: String,
    after: String? = null,
    first: Int? = null
) : QueryReflect<TicketMessagesQuery.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("ticketMessages").also { field ->
                field.argument("ticketId", "ID!", ticketId)
                // Pass the cursor the previous page ended on to load the next one.
                field.after(after)
                field.first(first)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    // Result keeps the field's name, ticketMessages, so the answer's data lands in it.
    @JsonClass(generateAdapter = true)
    class Result(val ticketMessages: Connection<Message>) : Queryable
}
