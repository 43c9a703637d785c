/*
 * Sends createCustomer with a field map as its CreateCustomerInput! argument. It reads the new
 * customer with the fields of Customer.Set1, the shape EditCustomerMutation also returns. Every
 * level of the answer is non-null, so a partial answer fails to parse.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.customer

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.squareup.moshi.JsonClass
import com.telravia.mobile.model.customer.Customer

/** Creates a customer from [input] (its name, contacts, marks, manager, site and custom fields). */
class CreateCustomerMutation(
    input: Map<String, Any?>,
) : MutationReflect<CreateCustomerMutation.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("createCustomer").also { field ->
                field.input("CreateCustomerInput!", input)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        1
    )
) {
    // Non-null: Moshi's generated adapter throws if createCustomer is null or absent.
    @JsonClass(generateAdapter = true)
    class Result(val createCustomer: Payload) : Queryable

    // The created customer is required; its server-assigned id comes from here.
    @JsonClass(generateAdapter = true)
    class Payload(val customer: Customer.Set1) : Queryable
}
