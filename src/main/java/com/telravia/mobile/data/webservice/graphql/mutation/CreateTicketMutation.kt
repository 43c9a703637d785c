/*
 * Sends the createTicket mutation with a CreateTicketInput object as its argument. Result and
 * Payload carry Moshi's @JsonClass, so their JSON adapters are generated at build time rather than
 * found by reflection.
 */
package com.telravia.mobile.data.webservice.graphql.mutation

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.telravia.mobile.data.webservice.graphql.mutation.input.CreateTicketInput
import com.telravia.mobile.model.ticket.Ticket
import com.squareup.moshi.JsonClass

/** Creates a support ticket; the payload holds the ticket with its first message. */
class CreateTicketMutation(
    input: CreateTicketInput
) : MutationReflect<CreateTicketMutation.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("createTicket").also { field ->
                field.input("CreateTicketInput!", input)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        1
    )
) {
    // Named like the mutation field createTicket. Nullable, so Moshi's generated adapter accepts a
    // null or absent payload.
    @JsonClass(generateAdapter = true)
    class Result(val createTicket: Payload?) : Queryable

    // The created ticket, or null if the server leaves it out.
    @JsonClass(generateAdapter = true)
    class Payload(val ticket: Ticket?) : Queryable
}
