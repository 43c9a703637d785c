/*
 * Sends deleteTaskComment with the shared DeleteInput! type, whose only key here is id. The answer
 * reduces to a success flag in Payload.
 */
package com.telravia.mobile.data.webservice.graphql.mutation

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect

/** Deletes the task comment [id]; the answer says whether it was deleted. */
class DeleteTaskCommentMutation(id: String) : MutationReflect<DeleteTaskCommentMutation.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("deleteTaskComment").also { field ->
                field.input("DeleteInput!", mapOf("id" to id))
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        1
    )
) {
    // Named like the mutation field deleteTaskComment. A null payload gives the caller no success
    // flag to read.
    class Result(val deleteTaskComment: Payload?) : Queryable

    // A non-null Boolean: the outcome is read from this flag, not from the payload's presence.
    class Payload(val success: Boolean) : Queryable
}
