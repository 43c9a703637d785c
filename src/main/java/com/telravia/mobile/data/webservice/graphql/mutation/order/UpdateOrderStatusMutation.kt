/*
 * Builds a mutation with the one field updateOrderStatus, whose UpdateOrderStatusInput! object
 * maps id, status (the status code) and comment. The answer is read into Result, which wraps
 * Payload.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.order

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.squareup.moshi.JsonClass
import com.telravia.mobile.model.order.Order

/** Moves an order to another status, with a comment. */
class UpdateOrderStatusMutation(
    id: String,
    statusCode: String?,
    comment: String?,
) : MutationReflect<UpdateOrderStatusMutation.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("updateOrderStatus").also { field ->
                field.input("UpdateOrderStatusInput!", mapOf("id" to id, "status" to statusCode, "comment" to comment))
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        1
    )
) {
    // The property name updateOrderStatus has to equal the selected field for Moshi to find it.
    @JsonClass(generateAdapter = true)
    class Result(val updateOrderStatus: Payload) : Queryable

    // Holds the order the server returns after the change, in its Order.Set1 shape.
    @JsonClass(generateAdapter = true)
    class Payload(val order: Order.Set1) : Queryable
}
