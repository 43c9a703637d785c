/*
 * Builds a createTicketMessage mutation with two top-level arguments, ticketId as ID! and text as
 * String!. The created message comes back through Result and Payload, both nullable.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.ticket

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.telravia.mobile.model.ticket.Message
import com.squareup.moshi.JsonClass

/** Adds a message of the user to a ticket's conversation. */
class CreateTicketMessageMutation(
    ticketId: String,
    text: String
) : MutationReflect<CreateTicketMessageMutation.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("createTicketMessage").also { field ->
                field.argument("ticketId", "ID!", ticketId)
                // Declared String!, so text must be non-null, which the Kotlin parameter type
                // already enforces.
                field.argument("text", "String!", text)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        1
    )
) {
    // Named after the selected field so Moshi's adapter finds it; null when that field is absent
    // or null.
    @JsonClass(generateAdapter = true)
    class Result(val createTicketMessage: Payload?) : Queryable

    @JsonClass(generateAdapter = true)
    class Payload(val message: Message?) : Queryable
}
