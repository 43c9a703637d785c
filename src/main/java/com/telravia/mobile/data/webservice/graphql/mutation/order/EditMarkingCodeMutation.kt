/*
 * Builds an editOrderProductMarkingCode mutation whose EditOrderProductMarkingCodeInput! input is
 * a map of the marking code's id and the new code. The answer is parsed into Result. The edited
 * code comes back inside Payload, in the same shape AddMarkingCodeMutation reads.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.order

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.squareup.moshi.JsonClass
import com.telravia.mobile.model.order.product.OrderProductMarkingCode

/** Changes a marking code of an order's product line. */
class EditMarkingCodeMutation(
    id: String,
    code: String,
) : MutationReflect<EditMarkingCodeMutation.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("editOrderProductMarkingCode").also { field ->
                field.input("EditOrderProductMarkingCodeInput!", mapOf("id" to id, "code" to code))
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        1
    )
) {
    // The payload is non-null, so parsing fails if the answer lacks it.
    @JsonClass(generateAdapter = true)
    class Result(val editOrderProductMarkingCode: Payload) : Queryable

    @JsonClass(generateAdapter = true)
    class Payload(val markingCode: OrderProductMarkingCode) : Queryable
}
