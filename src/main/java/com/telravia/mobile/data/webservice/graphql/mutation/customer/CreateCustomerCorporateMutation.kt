/*
 * Sends createCustomerCorporate with a field map as its CreateCustomerCorporateInput! argument. It
 * reads back the new corporate customer with the fields of CustomerCorporate.Set1, which matches
 * what EditCustomerCorporateMutation returns.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.customer

import com.squareup.moshi.JsonClass
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.telravia.mobile.model.customer.CustomerCorporate

/** Creates a corporate customer from [input] (the fields its edit screen fills). */
class CreateCustomerCorporateMutation(
    input: Map<String, Any?>,
) : MutationReflect<CreateCustomerCorporateMutation.Result>(
    Result::class.java,
    Query(SubSelection.build {
        /**
         * The map is forwarded unchanged; no id is needed since the server assigns one.
         */
        this += Field.Builder("createCustomerCorporate").apply { input("CreateCustomerCorporateInput!", input) }.build()
    }, 1),
) {
    // Non-null: a null or absent createCustomerCorporate makes the generated adapter throw.
    @JsonClass(generateAdapter = true)
    class Result(val createCustomerCorporate: Payload) : Queryable

    // Required as well; the new id is read from this object.
    @JsonClass(generateAdapter = true)
    class Payload(val customerCorporate: CustomerCorporate.Set1) : Queryable
}
