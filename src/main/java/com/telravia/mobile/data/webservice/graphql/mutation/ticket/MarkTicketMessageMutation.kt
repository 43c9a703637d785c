/*
 * Builds a markTicketMessage mutation with the message id as ID! and the mark as a
 * TicketMessageMark argument. Result and Payload return the rated message, and each level is
 * nullable.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.ticket

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.telravia.mobile.model.ticket.Mark
import com.telravia.mobile.model.ticket.Message
import com.squareup.moshi.JsonClass

/** Rates a support answer; a null mark takes the rating back. */
class MarkTicketMessageMutation(
    messageId: String,
    mark: Mark?
) : MutationReflect<MarkTicketMessageMutation.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("markTicketMessage").also { field ->
                field.argument("messageId", "ID!", messageId)
                // The GraphQL type has no !, so null is an allowed value here, which the nullable
                // Mark parameter relies on.
                field.argument("mark", "TicketMessageMark", mark)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        1
    )
) {
    // The property name must equal markTicketMessage for the JSON key to match.
    @JsonClass(generateAdapter = true)
    class Result(val markTicketMessage: Payload?) : Queryable

    @JsonClass(generateAdapter = true)
    class Payload(val message: Message?) : Queryable
}
