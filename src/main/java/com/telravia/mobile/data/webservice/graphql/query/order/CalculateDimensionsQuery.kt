/*
 * Sends a free-form map as the single input argument of the root field calculateDimensions, typed
 * as the non-null CalculateDimensionsInput, and reads the answer into CalculateDimensionsPayload.
 * Keys and value types of the map are not checked here, so they must match that GraphQL input
 * type.
 */
package com.telravia.mobile.data.webservice.graphql.query.order

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.squareup.moshi.JsonClass
import com.telravia.mobile.model.order.calculate.CalculateDimensionsPayload

/** The weight and dimensions of an order's packages as the CRM calculates them. */
class CalculateDimensionsQuery(
    input: Map<String, Any?>,
) : QueryReflect<CalculateDimensionsQuery.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("calculateDimensions").also { field ->
                field.input("CalculateDimensionsInput!", input)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    @JsonClass(generateAdapter = true)
    class Result(val calculateDimensions: CalculateDimensionsPayload) : Queryable
}
