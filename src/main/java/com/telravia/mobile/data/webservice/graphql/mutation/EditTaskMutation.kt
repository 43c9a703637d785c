package com.telravia.mobile.data.webservice.graphql.mutation

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.telravia.mobile.model.task.Task

/**
 * Changes a task. [input] holds the task's id and only the fields to change (a field map, often the
 * difference between the edited and the initial task); the answer holds the changed task.
 */
class EditTaskMutation(input: Map<String, Any?>) : MutationReflect<EditTaskMutation.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("editTask").also { field ->
                field.input("EditTaskInput!", input)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        1
    )
) {
    class Result(val editTask: Payload?) : Queryable

    class Payload(val task: Task.Set1?) : Queryable
}
