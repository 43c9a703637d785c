/*
 * Builds an addOrderProductMarkingCode mutation whose input object, typed
 * AddOrderProductMarkingCodeInput!, is a map of the orderProductId and code strings. The answer is
 * parsed into Result, which nests a Payload holding the created OrderProductMarkingCode.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.order

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.squareup.moshi.JsonClass
import com.telravia.mobile.model.order.product.OrderProductMarkingCode

/** Adds a marking code to an order's product line. */
class AddMarkingCodeMutation(
    orderProductId: String,
    code: String,
) : MutationReflect<AddMarkingCodeMutation.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("addOrderProductMarkingCode").also { field ->
                field.input("AddOrderProductMarkingCodeInput!", mapOf("orderProductId" to orderProductId, "code" to code))
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        1
    )
) {
    // The payload is declared non-null, so an answer without it fails to parse instead of yielding
    // null.
    @JsonClass(generateAdapter = true)
    class Result(val addOrderProductMarkingCode: Payload) : Queryable

    // Payload is the level between the mutation field and the marking code.
    @JsonClass(generateAdapter = true)
    class Payload(val markingCode: OrderProductMarkingCode) : Queryable
}
