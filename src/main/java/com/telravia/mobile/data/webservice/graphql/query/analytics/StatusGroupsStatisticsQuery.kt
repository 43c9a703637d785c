/*
 * Requests statusGroupsWidgetData with an OrderFilter and a currency, built from a copied
 * SubSelection builder, and reads the reply as a list of StatusGroupsWidgetDataRow.
 */
package com.telravia.mobile.data.webservice.graphql.query.analytics

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.model.analytics.StatusGroupsWidgetDataRow
import com.telravia.mobile.model.filter.OrderFilter

/** The orders matching [filter], sums in [currency], by the status group they stand in. */
class StatusGroupsStatisticsQuery(filter: OrderFilter?, currency: String?) :
    QueryReflect<StatusGroupsStatisticsQuery.Result>(
        Result::class.java,
        Query(
            SubSelection.Builder().also { selection ->
                selection += Field.Builder("statusGroupsWidgetData").also { field ->
                    field.filter("OrderFilter", filter)
                    // currency uses the nullable String type, as in the other order widget
                    // queries.
                    field.argument("currency", "String", currency)
                }.build()
            }.let { SubSelection(it.fields, it.inlineFragments) },
            0
        )
    ) {
    // Rows arrive as a JSON list, and the list itself is non-null, unlike the nullable stores
    // list.
    class Result(val statusGroupsWidgetData: List<StatusGroupsWidgetDataRow>) : Queryable
}
