/*
 * Requests the callsStatisticsWidgetData field with the filter sent as a CallStatisticsFilter
 * argument. The selection is built by copying a filled SubSelection builder, and the reply is read
 * into CallsStatisticsWidgetData.
 */
package com.telravia.mobile.data.webservice.graphql.query.analytics

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.data.webservice.graphql.query.input.filter.CallStatisticsFilterDto
import com.telravia.mobile.model.analytics.CallsStatisticsWidgetData

/** The calls matching [filter], one row per manager, counted by their kind. */
class CallsStatisticsQuery(filter: CallStatisticsFilterDto?) :
    QueryReflect<CallsStatisticsQuery.Result>(
        Result::class.java,
        Query(
            SubSelection.Builder().also { selection ->
                selection += Field.Builder("callsStatisticsWidgetData").also { field ->
                    field.filter("CallStatisticsFilter", filter)
                }.build()
            }.let { SubSelection(it.fields, it.inlineFragments) },
            0
        )
    ) {
    // The widget data is non-null. Unlike the Results marked for generated adapters, this class
    // carries no JsonClass annotation.
    class Result(val callsStatisticsWidgetData: CallsStatisticsWidgetData) : Queryable
}
