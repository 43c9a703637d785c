/*
 * Builds an editTicket mutation from three top-level arguments, the required ticketId plus mark
 * and comment. The updated ticket is read back through Result and Payload.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.ticket

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.telravia.mobile.model.ticket.Ticket
import com.squareup.moshi.JsonClass

/** Rates a ticket (from one to five) with an optional comment. */
class EditTicketMutation(
    ticketId: String,
    mark: Int?,
    comment: String?
) : MutationReflect<EditTicketMutation.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("editTicket").also { field ->
                field.argument("ticketId", "ID!", ticketId)
                // Declared as nullable Int, matching the Kotlin Int?, so a null mark can be
                // passed; the value goes out as given, with no range check in this class.
                field.argument("mark", "Int", mark)
                // Nullable String, so the comment is optional.
                field.argument("comment", "String", comment)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        1
    )
) {
    @JsonClass(generateAdapter = true)
    class Result(val editTicket: Payload?) : Queryable

    @JsonClass(generateAdapter = true)
    class Payload(val ticket: Ticket?) : Queryable
}
