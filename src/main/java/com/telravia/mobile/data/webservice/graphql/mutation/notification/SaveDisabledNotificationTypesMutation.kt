/*
 * Builds a saveDisabledNotificationTypes mutation from three arguments. The first is the device's
 * pushToken, which may be null because its type String has no !. The other two are required lists
 * of disabled types, one of NotificationType and one of MGType. The answer is parsed into Result.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.notification

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.telravia.mobile.model.push.MGType
import com.telravia.mobile.model.push.NotificationType
import com.telravia.mobile.model.success.SuccessPayload
import com.squareup.moshi.JsonClass

/** The push notification types (CRM and chat) the user turned off on this device's token. */
class SaveDisabledNotificationTypesMutation(
    pushToken: String?,
    disabledTypes: List<NotificationType>,
    disabledMgTypes: List<MGType>
) : MutationReflect<SaveDisabledNotificationTypesMutation.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("saveDisabledNotificationTypes").also { field ->
                field.argument("pushToken", "String", pushToken)
                field.argument("types", "[NotificationType!]!", disabledTypes)
                // Both list types end in !, so an empty list is sent rather than null.
                field.argument("mgTypes", "[MGType!]!", disabledMgTypes)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        1
    )
) {
    // The payload is nullable, so callers must check it.
    @JsonClass(generateAdapter = true)
    class Result(val saveDisabledNotificationTypes: SuccessPayload?) : Queryable
}
