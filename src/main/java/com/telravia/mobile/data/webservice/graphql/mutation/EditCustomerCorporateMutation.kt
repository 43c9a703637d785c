/*
 * Sends editCustomerCorporate with a field map as its EditCustomerCorporateInput! argument. It
 * reads back the corporate customer with the fields of CustomerCorporate.Set1, and every level of
 * the answer is non-null.
 */
package com.telravia.mobile.data.webservice.graphql.mutation

import com.squareup.moshi.JsonClass
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.telravia.mobile.model.customer.CustomerCorporate

/** Changes a corporate customer; [input] holds its id and the changed fields. */
class EditCustomerCorporateMutation(
    input: Map<String, Any?>,
) : MutationReflect<EditCustomerCorporateMutation.Result>(
    Result::class.java,
    Query(SubSelection.build {
        /**
         * The map is passed unchanged; it must carry the corporate customer's id and the fields to
         * change.
         */
        this += Field.Builder("editCustomerCorporate").apply { input("EditCustomerCorporateInput!", input) }.build()
    }, 1),
) {
    // Non-null, so Moshi's generated adapter throws when editCustomerCorporate is null or absent.
    @JsonClass(generateAdapter = true)
    class Result(val editCustomerCorporate: Payload) : Queryable

    // Required as well; Set1 fixes which fields of the corporate customer are parsed.
    @JsonClass(generateAdapter = true)
    class Payload(val customerCorporate: CustomerCorporate.Set1) : Queryable
}
