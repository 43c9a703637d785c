/*
 * Sends editCustomer with a field map as its EditCustomerInput! argument. The map must hold the
 * customer id along with the changed fields. It reads the customer back with the fields of
 * Customer.Set1, the shape CreateCustomerMutation also returns.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.customer

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.squareup.moshi.JsonClass
import com.telravia.mobile.model.customer.Customer

/** Changes the customer [input] names by id; [input] holds the fields that changed. */
class EditCustomerMutation(
    input: Map<String, Any?>,
) : MutationReflect<EditCustomerMutation.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("editCustomer").also { field ->
                field.input("EditCustomerInput!", input)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        1
    )
) {
    // Non-null: Moshi's generated adapter throws if editCustomer is null or absent.
    @JsonClass(generateAdapter = true)
    class Result(val editCustomer: Payload) : Queryable

    // The changed customer is required, so a successful parse always yields one.
    @JsonClass(generateAdapter = true)
    class Payload(val customer: Customer.Set1) : Queryable
}
