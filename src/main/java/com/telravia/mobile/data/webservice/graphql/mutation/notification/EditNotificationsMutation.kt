/*
 * Builds an editNotifications mutation that passes ids and read as arguments, and parses the
 * answer into Result.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.notification

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.telravia.mobile.model.success.SuccessPayload
import com.squareup.moshi.JsonClass

/** Marks the notifications [ids] (all of the user's when null) read or unread. */
class EditNotificationsMutation(
    ids: List<String>?,
    read: Boolean
) : MutationReflect<EditNotificationsMutation.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("editNotifications").also { field ->
                field.argument("ids", "[ID!]", ids)
                // ids is typed [ID!] without the outer !, so a null list may be sent; read stays
                // required.
                field.argument("read", "Boolean!", read)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        1
    )
) {
    // The SuccessPayload is nullable, so callers check it before reading the outcome.
    @JsonClass(generateAdapter = true)
    class Result(val editNotifications: SuccessPayload?) : Queryable
}
