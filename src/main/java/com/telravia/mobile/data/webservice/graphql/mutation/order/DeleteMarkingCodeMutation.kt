/*
 * Builds a deleteOrderProductMarkingCode mutation whose input, typed DeleteInput!, is a one-key
 * map holding the marking code's id. The answer is parsed into Result.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.order

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.squareup.moshi.JsonClass
import com.telravia.mobile.model.success.SuccessPayload

/** Deletes a marking code of an order's product line. */
class DeleteMarkingCodeMutation(
    id: String,
) : MutationReflect<DeleteMarkingCodeMutation.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("deleteOrderProductMarkingCode").also { field ->
                field.input("DeleteInput!", mapOf("id" to id))
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        1
    )
) {
    // Unlike the notification mutations, this SuccessPayload is non-null, so an answer without it
    // fails to parse rather than giving null.
    @JsonClass(generateAdapter = true)
    class Result(val deleteOrderProductMarkingCode: SuccessPayload) : Queryable
}
