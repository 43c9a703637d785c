/*
 * Sends the createTask mutation. Unlike the map-based mutations, it passes a CreateTaskInput
 * object straight to the field as its CreateTaskInput! argument. The answer is read into Result,
 * and the task comes back with the fields of Task.Set1.
 */
package com.telravia.mobile.data.webservice.graphql.mutation

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.telravia.mobile.data.webservice.graphql.mutation.input.CreateTaskInput
import com.telravia.mobile.model.task.Task

/** Creates a task; the answer holds the created task with the fields of [Task.Set1]. */
class CreateTaskMutation(input: CreateTaskInput) : MutationReflect<CreateTaskMutation.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("createTask").also { field ->
                field.input("CreateTaskInput!", input)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        1
    )
) {
    // Named like the mutation field createTask. Nullable, so the caller checks it before reading
    // the task.
    class Result(val createTask: Payload?) : Queryable

    // Task.Set1 sets which task fields the answer carries; the task itself may be null.
    class Payload(val task: Task.Set1?) : Queryable
}
