/*
 * Requests one page of the orderHistory connection from an optional cursor, page size and
 * OrderHistoryFilter, all defaulting to null, and reads each node as OrderHistoryItem.
 * OrderHistoryQuery sends the same field with the same arguments but reads the nodes as
 * OrderHistoryItemChangeStatus.
 */
package com.telravia.mobile.data.webservice.graphql.query.order

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.squareup.moshi.JsonClass
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.filter.OrderHistoryFilter
import com.telravia.mobile.model.order.history.OrderHistoryItem

/** A page of an order's history: every change with where it came from. */
class OrderHistoryItemsQuery(
    after: String? = null,
    first: Int? = null,
    filter: OrderHistoryFilter? = null,
) : QueryReflect<OrderHistoryItemsQuery.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("orderHistory").also { field ->
                field.after(after)
                field.first(first)
                field.filter("OrderHistoryFilter", filter)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    // Parameters come in the order after, first, filter, unlike ChatsQuery where filter comes
    // first; named arguments keep them from being swapped.
    @JsonClass(generateAdapter = true)
    class Result(val orderHistory: Connection<OrderHistoryItem>) : Queryable
}
