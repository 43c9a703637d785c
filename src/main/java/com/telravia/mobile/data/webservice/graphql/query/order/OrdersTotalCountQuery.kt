/*
 * Asks only for the ordersTotalCount field, filtered like the orders list, and reads back a plain
 * number, so no order is fetched just to learn how many there are.
 */
package com.telravia.mobile.data.webservice.graphql.query.order

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.squareup.moshi.JsonClass
import com.telravia.mobile.model.filter.OrderFilter

/** The number of orders matching the filter. */
class OrdersTotalCountQuery(
    filter: OrderFilter?,
) : QueryReflect<OrdersTotalCountQuery.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("ordersTotalCount").also { field ->
                field.filter("OrderFilter", filter)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    // A non-null Int: an answer without ordersTotalCount fails to read rather than giving 0.
    @JsonClass(generateAdapter = true)
    class Result(val ordersTotalCount: Int) : Queryable
}
