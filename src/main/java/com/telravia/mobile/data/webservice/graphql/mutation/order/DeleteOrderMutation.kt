/*
 * Builds a deleteOrder mutation whose DeleteInput! input holds only the order id. This is the same
 * input type that the marking code deletion uses. The answer is parsed into Result.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.order

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.squareup.moshi.JsonClass

/** Deletes an order. */
class DeleteOrderMutation(
    id: String,
) : MutationReflect<DeleteOrderMutation.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("deleteOrder").also { field ->
                field.input("DeleteInput!", mapOf("id" to id))
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        1
    )
) {
    @JsonClass(generateAdapter = true)
    class Result(val deleteOrder: Payload) : Queryable

    // success is a plain Boolean, read from the payload that the mutation field returns.
    @JsonClass(generateAdapter = true)
    class Payload(val success: Boolean) : Queryable
}
