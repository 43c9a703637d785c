/*
 * Sends editCustomerAddress with a field map as its EditCustomerAddressInput! argument. It reads
 * the changed address back through Moshi-generated adapters, and each level of the answer is
 * required.
 */
package com.telravia.mobile.data.webservice.graphql.mutation

import com.squareup.moshi.JsonClass
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.telravia.mobile.model.customer.address.CustomerAddress

/** Changes a customer's address; [input] holds its id and the changed fields. */
class EditCustomerAddressMutation(
    input: Map<String, Any?>,
) : MutationReflect<EditCustomerAddressMutation.Result>(
    Result::class.java,
    Query(SubSelection.build {
        /**
         * The map goes out unchanged, so the address id and the changed keys must already be in
         * it.
         */
        this += Field.Builder("editCustomerAddress").apply { input("EditCustomerAddressInput!", input) }.build()
    }, 1),
) {
    // Non-null: a null or missing editCustomerAddress makes the generated adapter throw.
    @JsonClass(generateAdapter = true)
    class Result(val editCustomerAddress: Payload) : Queryable

    // The full CustomerAddress type is read, not a field set, and it must be present.
    @JsonClass(generateAdapter = true)
    class Payload(val address: CustomerAddress) : Queryable
}
