/*
 * Builds a setGenericDeliveryExternalId mutation whose SetGenericDeliveryExternalIdInput! input is
 * a map of the external id and the order id. The answer is parsed into Result.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.order

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.squareup.moshi.JsonClass
import com.telravia.mobile.model.success.SuccessPayload

/** Sets the tracking id of an order's delivery by a generic delivery service. */
class SetGenericDeliveryExternalIdMutation(
    externalId: String,
    orderId: String,
) : MutationReflect<SetGenericDeliveryExternalIdMutation.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("setGenericDeliveryExternalId").also { field ->
                field.input("SetGenericDeliveryExternalIdInput!", mapOf("externalId" to externalId, "orderId" to orderId))
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        1
    )
) {
    // The SuccessPayload is non-null, so an answer lacking it fails to parse instead of reaching
    // callers as null.
    @JsonClass(generateAdapter = true)
    class Result(val setGenericDeliveryExternalId: SuccessPayload) : Queryable
}
