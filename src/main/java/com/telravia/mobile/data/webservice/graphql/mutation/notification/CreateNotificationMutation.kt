/*
 * Builds a createNotification mutation with two arguments: userGroupIds, a non-null list of
 * non-null IDs, and message, a non-null String. The selection holds that one field, and the answer
 * is parsed into Result, whose payload is nullable.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.notification

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.telravia.mobile.model.success.SuccessPayload
import com.squareup.moshi.JsonClass

/** Sends the notification [message] to every user of the user groups [userGroupIds]. */
class CreateNotificationMutation(
    userGroupIds: List<String>,
    message: String
) : MutationReflect<CreateNotificationMutation.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("createNotification").also { field ->
                field.argument("userGroupIds", "[ID!]!", userGroupIds)
                field.argument("message", "String!", message)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        1
    )
) {
    // createNotification is nullable, so a null payload parses without error and callers must
    // check it.
    @JsonClass(generateAdapter = true)
    class Result(val createNotification: SuccessPayload?) : Queryable
}
