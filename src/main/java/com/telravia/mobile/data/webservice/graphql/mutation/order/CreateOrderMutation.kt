/*
 * Builds a createOrder mutation whose input argument, typed CreateOrderInput!, is the caller's map
 * passed as given, so its keys must match that input type's fields. The answer is parsed into
 * Result, whose Payload carries the created order as Order.Set1.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.order

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.squareup.moshi.JsonClass
import com.telravia.mobile.model.order.Order

/** Creates an order from [input]. */
class CreateOrderMutation(
    input: Map<String, Any?>,
) : MutationReflect<CreateOrderMutation.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("createOrder").also { field ->
                field.input("CreateOrderInput!", input)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        1
    )
) {
    // The payload is non-null, so parsing fails if the answer lacks it.
    @JsonClass(generateAdapter = true)
    class Result(val createOrder: Payload) : Queryable

    @JsonClass(generateAdapter = true)
    class Payload(val order: Order.Set1) : Queryable
}
