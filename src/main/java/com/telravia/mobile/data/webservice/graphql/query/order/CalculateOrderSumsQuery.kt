/*
 * Sends a free-form map typed as the non-null CalculateOrderSumsInput to calculateOrderSums and
 * reads the result as an Order.Set1, the node type OrderQuery also reads. The map is passed
 * through unchecked, so its keys must fit that GraphQL input type.
 */
package com.telravia.mobile.data.webservice.graphql.query.order

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.squareup.moshi.JsonClass
import com.telravia.mobile.model.order.Order

/** The order's sums and discounts as the CRM calculates them from [input] (the order's fields). */
class CalculateOrderSumsQuery(
    input: Map<String, Any?>,
) : QueryReflect<CalculateOrderSumsQuery.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("calculateOrderSums").also { field ->
                field.input("CalculateOrderSumsInput!", input)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    // Non-null, so a null payload fails Moshi parsing.
    @JsonClass(generateAdapter = true)
    class Result(val calculateOrderSums: Order.Set1) : Queryable
}
