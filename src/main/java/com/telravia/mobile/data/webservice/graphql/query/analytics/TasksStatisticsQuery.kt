/*
 * Requests tasksWidgetData with the filter sent as a TaskFilter argument, the same input type
 * TasksQuery sends, and reads the reply as a list of TasksWidgetDataRow.
 */
package com.telravia.mobile.data.webservice.graphql.query.analytics

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.data.webservice.graphql.query.input.filter.TaskFilterDto
import com.telravia.mobile.model.analytics.TasksWidgetDataRow

/** The tasks matching [filter] by performer: done, open, and open past their deadline. */
class TasksStatisticsQuery(filter: TaskFilterDto?) :
    QueryReflect<TasksStatisticsQuery.Result>(
        Result::class.java,
        Query(
            SubSelection.Builder().also { selection ->
                selection += Field.Builder("tasksWidgetData").also { field ->
                    field.filter("TaskFilter", filter)
                }.build()
            }.let { SubSelection(it.fields, it.inlineFragments) },
            0
        )
    ) {
    // The list is non-null, and Result has no JsonClass annotation, like the other analytics
    // results.
    class Result(val tasksWidgetData: List<TasksWidgetDataRow>) : Queryable
}
