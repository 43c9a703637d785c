/*
 * Builds a closeTicket mutation that passes ticketId as a top-level ID! argument rather than
 * inside an input object. The answer is read into Result and then Payload.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.ticket

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.telravia.mobile.model.ticket.Ticket
import com.squareup.moshi.JsonClass

/** Closes a ticket the user considers solved. */
class CloseTicketMutation(
    ticketId: String
) : MutationReflect<CloseTicketMutation.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("closeTicket").also { field ->
                field.argument("ticketId", "ID!", ticketId)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        1
    )
) {
    // Both levels are nullable, so a missing or null closeTicket or ticket reaches the caller as
    // null instead of failing the Moshi parse.
    @JsonClass(generateAdapter = true)
    class Result(val closeTicket: Payload?) : Queryable

    @JsonClass(generateAdapter = true)
    class Payload(val ticket: Ticket?) : Queryable
}
