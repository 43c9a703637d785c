/*
 * Requests one taskComments field with the task id as a required ID! argument plus the paging
 * cursor and size, and reads the reply as a Connection of TaskComment.
 */
package com.telravia.mobile.data.webservice.graphql.query

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.task.TaskComment

/** One page of the comments of the task [taskId], newest first. A null argument is left out. */
class TaskCommentsQuery(
    taskId: String,
    after: String? = null,
    first: Int? = null,
) : QueryReflect<TaskCommentsQuery.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("taskComments").also { field ->
                field.argument("taskId", "ID!", taskId)
                field.after(after)
                // No page size is filled in here when first is null, unlike ProductsQuery, which
                // falls back to PRODUCTS_PAGE_SIZE.
                field.first(first)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    class Result(val taskComments: Connection<TaskComment>) : Queryable
}
