/*
 * Requests the ordersTotal field with the same OrderFilter and currency arguments as the orders
 * statistics query, and reads the reply into OrdersTotal.
 */
package com.telravia.mobile.data.webservice.graphql.query.analytics

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.model.order.OrdersTotal

/** How many orders match [filter], and their total in [currency]. */
class OrdersTotalQuery(filter: OrderFilter?, currency: String?) :
    QueryReflect<OrdersTotalQuery.Result>(
        Result::class.java,
        Query(
            SubSelection.Builder().also { selection ->
                selection += Field.Builder("ordersTotal").also { field ->
                    field.filter("OrderFilter", filter)
                    // Declared String, not String!, so a null currency matches the declared type.
                    field.argument("currency", "String", currency)
                }.build()
            }.let { SubSelection(it.fields, it.inlineFragments) },
            0
        )
    ) {
    // OrdersTotal comes from the order model package, not from analytics like the other widget
    // results.
    class Result(val ordersTotal: OrdersTotal) : Queryable
}
