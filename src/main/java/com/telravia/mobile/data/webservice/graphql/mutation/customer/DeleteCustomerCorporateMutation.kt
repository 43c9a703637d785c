/*
 * Sends deleteCustomerCorporate with the shared DeleteInput! type holding only the id. It reuses
 * DeleteCustomerMutation.Payload for the success flag, so a change to that class changes this
 * answer too.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.customer

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect

/** Deletes a corporate customer. */
class DeleteCustomerCorporateMutation(
    id: String,
) : MutationReflect<DeleteCustomerCorporateMutation.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("deleteCustomerCorporate").also { field ->
                field.input("DeleteInput!", mapOf("id" to id))
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        1
    )
) {
    // Has no @JsonClass, unlike the Payload it borrows. The property is named like the mutation
    // field deleteCustomerCorporate.
    class Result(val deleteCustomerCorporate: DeleteCustomerMutation.Payload) : Queryable
}
