/*
 * Builds a GraphQL mutation that calls createCustomerAddress with one CreateCustomerAddressInput!
 * argument. The answer is read into Result, whose Payload holds the created CustomerAddress.
 */
package com.telravia.mobile.data.webservice.graphql.mutation

import com.squareup.moshi.JsonClass
import com.telravia.field_map.asFieldMetaMap
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.telravia.mobile.model.customer.address.CustomerAddress

/** Adds an address to a customer; the input is sent as the map of its fields (as the edits are). */
class CreateCustomerAddressMutation(
    input: com.telravia.mobile.data.webservice.graphql.mutation.input.CreateCustomerAddressInput,
) : MutationReflect<CreateCustomerAddressMutation.Result>(
    Result::class.java,
    Query(SubSelection.build {
        /**
         * The string is the argument's GraphQL type, and the trailing ! marks it as non-null.
         */
        this += Field.Builder("createCustomerAddress").apply { input("CreateCustomerAddressInput!", input.asFieldMetaMap()) }.build()
    }, 1),
) {
    // The property name createCustomerAddress matches the field requested above, which is how the
    // answer's data key maps onto Result.
    @JsonClass(generateAdapter = true)
    class Result(val createCustomerAddress: Payload) : Queryable

    // address is non-null, so Moshi fails to read a payload whose address is missing or null.
    @JsonClass(generateAdapter = true)
    class Payload(val address: CustomerAddress) : Queryable
}
