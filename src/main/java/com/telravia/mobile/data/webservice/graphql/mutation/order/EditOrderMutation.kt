/*
 * Builds an editOrder mutation whose EditOrderInput! input is the caller's map as given, so only
 * the keys it holds are sent. The answer is parsed into Result, whose Payload returns the edited
 * order as Order.Set1.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.order

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.squareup.moshi.JsonClass
import com.telravia.mobile.model.order.Order

/** Changes an order; [input] holds its id and the changed fields. */
class EditOrderMutation(
    input: Map<String, Any?>,
) : MutationReflect<EditOrderMutation.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("editOrder").also { field ->
                field.input("EditOrderInput!", input)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        1
    )
) {
    // The payload is non-null, so parsing fails if the answer lacks it.
    @JsonClass(generateAdapter = true)
    class Result(val editOrder: Payload) : Queryable

    // This has the same shape as CreateOrderMutation's payload.
    @JsonClass(generateAdapter = true)
    class Payload(val order: Order.Set1) : Queryable
}
