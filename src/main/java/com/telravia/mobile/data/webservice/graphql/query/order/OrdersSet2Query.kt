/*
 * Requests one page of the orders connection from an optional cursor, page size, OrderFilter and
 * sort list, all defaulting to null, and reads the nodes as Order.Set2. It is the only orders
 * query here that sends orderBy.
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
import com.telravia.mobile.model.orderby.OrderOrderBy

/** A page of the account's orders matching the filter, sorted by [orderBy], with the fields the order list's preview settings can show. */
class OrdersSet2Query(
    after: String? = null,
    first: Int? = null,
    filter: OrderFilter? = null,
    orderBy: List<OrderOrderBy>? = null,
) : QueryReflect<OrdersSet2Query.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("orders").also { field ->
                field.after(after)
                field.first(first)
                field.filter("OrderFilter", filter)
                // [OrderOrderBy!] is a nullable list whose items may not be null, so orderBy may
                // be null but must not contain nulls; Kotlin's List<OrderOrderBy> already keeps
                // its items non-null.
                field.argument("orderBy", "[OrderOrderBy!]", orderBy)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    @JsonClass(generateAdapter = true)
    class Result(val orders: Connection<Order.Set2>) : Queryable
}
