/*
 * Sends deleteCustomerNote with the shared DeleteInput! type carrying only the note id. The answer
 * is a single success flag, parsed by Moshi-generated adapters that reject a missing payload or
 * flag.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.customer

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.squareup.moshi.JsonClass

/** Deletes a note about a customer. */
class DeleteCustomerNoteMutation(
    id: String,
) : MutationReflect<DeleteCustomerNoteMutation.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("deleteCustomerNote").also { field ->
                field.input("DeleteInput!", mapOf("id" to id))
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        1
    )
) {
    // Non-null: a null or absent deleteCustomerNote makes the generated adapter throw.
    @JsonClass(generateAdapter = true)
    class Result(val deleteCustomerNote: Payload) : Queryable

    // The outcome is read from this flag; false means the server answered but did not delete.
    @JsonClass(generateAdapter = true)
    class Payload(val success: Boolean) : Queryable
}
