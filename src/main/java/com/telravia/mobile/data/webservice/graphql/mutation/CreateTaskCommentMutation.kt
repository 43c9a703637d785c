/*
 * Sends the createTaskComment mutation with an input map of the task id and the comment text. The
 * answer is read into Result, whose class is handed to the superclass, and Payload holds the
 * comment the server returns.
 */
package com.telravia.mobile.data.webservice.graphql.mutation

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.telravia.mobile.model.task.TaskComment

/** Adds the comment [text] to the task [taskId]; the answer holds the new comment. */
class CreateTaskCommentMutation(taskId: String, text: String) : MutationReflect<CreateTaskCommentMutation.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("createTaskComment").also { field ->
                field.input("CreateTaskCommentInput!", mapOf("taskId" to taskId, "text" to text))
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        1
    )
) {
    // Named like the mutation field createTaskComment. Declared nullable, so callers must handle
    // an answer without a payload.
    class Result(val createTaskComment: Payload?) : Queryable

    // The comment may also be null, so a missing comment has to be checked apart from a missing
    // payload.
    class Payload(val comment: TaskComment?) : Queryable
}
