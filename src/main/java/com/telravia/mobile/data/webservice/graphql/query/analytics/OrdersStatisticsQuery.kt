/*
 * Requests ordersStatisticsWidgetData with an OrderFilter and a currency argument and reads the
 * reply into OrdersStatisticsWidgetData. Unlike the chat and task statistics queries, the filter
 * is the OrderFilter model itself rather than a Dto.
 */
package com.telravia.mobile.data.webservice.graphql.query.analytics

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.model.analytics.OrdersStatisticsWidgetData
import com.telravia.mobile.model.filter.OrderFilter

/** How many orders match [filter], and their total, average and margin in [currency]. */
class OrdersStatisticsQuery(filter: OrderFilter?, currency: String?) :
    QueryReflect<OrdersStatisticsQuery.Result>(
        Result::class.java,
        Query(
            SubSelection.Builder().also { selection ->
                selection += Field.Builder("ordersStatisticsWidgetData").also { field ->
                    field.filter("OrderFilter", filter)
                    // The currency is declared as String without !, so null is a valid value of
                    // the declared type.
                    field.argument("currency", "String", currency)
                }.build()
            }.let { SubSelection(it.fields, it.inlineFragments) },
            0
        )
    ) {
    class Result(val ordersStatisticsWidgetData: OrdersStatisticsWidgetData) : Queryable
}
