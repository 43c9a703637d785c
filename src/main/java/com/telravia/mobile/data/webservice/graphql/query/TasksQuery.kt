/*
 * Builds the tasks field from an optional cursor, page size, TaskFilter and ordering. The result
 * type is generic in the task class, so the same query reads tasks as whichever Task subtype the
 * caller passes.
 */
package com.telravia.mobile.data.webservice.graphql.query

import com.squareup.moshi.Types
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.data.webservice.graphql.query.input.filter.TaskFilterDto
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.orderby.TaskOrderBy
import com.telravia.mobile.model.task.Task

/**
 * One page of tasks, each read with the fields of [taskClass]. A null argument is left out of the
 * request.
 */
class TasksQuery<T : Task>(
    taskClass: Class<T>,
    after: String? = null,
    filter: TaskFilterDto? = null,
    first: Int? = null,
    orderBy: List<TaskOrderBy>? = null,
) : QueryReflect<TasksQuery.Result<T>>(
    Types.newParameterizedTypeWithOwner(TasksQuery::class.java, Result::class.java, taskClass),
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("tasks").also { field ->
                field.after(after)
                field.first(first)
                field.filter("TaskFilter", filter)
                // orderBy is declared as [TaskOrderBy!], a nullable list whose entries are
                // non-null.
                field.argument("orderBy", "[TaskOrderBy!]", orderBy)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    // Result is read through the type built above: for a taskClass X it is TasksQuery.Result<X>
    // with TasksQuery as owner, so tasks is decoded as Connection<X>.
    class Result<T>(val tasks: Connection<T>) : Queryable
}
