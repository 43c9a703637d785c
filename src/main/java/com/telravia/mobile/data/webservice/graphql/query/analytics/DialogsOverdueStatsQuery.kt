/*
 * Requests dialogsOverdueStatsWidgetData filtered by an AnalyticsChatsFilter argument, built like
 * the other analytics queries from a copied SubSelection builder, and reads the reply as
 * DialogsOverdueStatsWidgetData.Set1.
 */
package com.telravia.mobile.data.webservice.graphql.query.analytics

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.data.webservice.graphql.query.input.filter.AnalyticsChatsFilterDto
import com.telravia.mobile.model.analytics.DialogsOverdueStatsWidgetData

/** The dialogs matching [filter] whose answer is overdue, in total and by channel and user. */
class DialogsOverdueStatsQuery(filter: AnalyticsChatsFilterDto?) :
    QueryReflect<DialogsOverdueStatsQuery.Result>(
        Result::class.java,
        Query(
            SubSelection.Builder().also { selection ->
                selection += Field.Builder("dialogsOverdueStatsWidgetData").also { field ->
                    field.filter("AnalyticsChatsFilter", filter)
                }.build()
            }.let { SubSelection(it.fields, it.inlineFragments) },
            0
        )
    ) {
    // The reply is read as the Set1 projection, not the widget data type itself as the conversion
    // and calls queries do. It is non-null.
    class Result(val dialogsOverdueStatsWidgetData: DialogsOverdueStatsWidgetData.Set1) : Queryable
}
