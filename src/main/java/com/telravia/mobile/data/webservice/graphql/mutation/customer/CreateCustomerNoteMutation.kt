/*
 * Sends createCustomerNote with an input map built from two strings, the customer id and the note
 * text. It reads the new note as a CustomerNoteDto from the query package, so the note shape is
 * shared with the code that lists notes.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.customer

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.squareup.moshi.JsonClass
import com.telravia.mobile.data.webservice.graphql.query.customer.CustomerNoteDto

/** Adds a note about a customer. */
class CreateCustomerNoteMutation(
    customerId: String,
    text: String,
) : MutationReflect<CreateCustomerNoteMutation.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("createCustomerNote").also { field ->
                field.input("CreateCustomerNoteInput!", mapOf("customerId" to customerId, "text" to text))
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        1
    )
) {
    // Non-null: the generated adapter throws if createCustomerNote is null or absent.
    @JsonClass(generateAdapter = true)
    class Result(val createCustomerNote: Payload) : Queryable

    // The note is required as well; a missing note fails the parse instead of giving null.
    @JsonClass(generateAdapter = true)
    class Payload(val note: CustomerNoteDto) : Queryable
}
