/*
 * Requests one page of the orders connection from an optional cursor, page size and OrderFilter,
 * all defaulting to null, and reads each node as Order.Set6. Apart from that node type, it builds
 * the same field as OrdersQuery and OrdersSet5Query.
 */
package com.telravia.mobile.data.webservice.graphql.query.order

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.squareup.moshi.JsonClass
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.model.order.Order

/** A page of the orders matching the filter with their delivery address and time, as the delivery route lists them. */
class OrdersSet6Query(
    after: String? = null,
    first: Int? = null,
    filter: OrderFilter? = null,
) : QueryReflect<OrdersSet6Query.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("orders").also { field ->
                field.after(after)
                field.first(first)
                field.filter("OrderFilter", filter)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    // Each instance asks for one page; a further page needs a new query built with a later after
    // cursor.
    @JsonClass(generateAdapter = true)
    class Result(val orders: Connection<Order.Set6>) : Queryable
}
