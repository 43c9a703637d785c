/*
 * Sends editMyStatus with a one-key input map. The status value is the enum constant's name, so
 * renaming a UserStatusType constant changes the string the server gets. The answer gives back the
 * user with the fields of User.Set1.
 */
package com.telravia.mobile.data.webservice.graphql.mutation

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.telravia.mobile.model.user.User
import com.telravia.mobile.model.user.UserStatusType
import com.squareup.moshi.JsonClass

/** Sets the signed-in user's status (free, busy, dinner, break). */
class EditMyStatusMutation(status: UserStatusType) : MutationReflect<EditMyStatusMutation.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("editMyStatus").also { field ->
                field.input("EditMyStatusInput!", mapOf("status" to status.name))
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        1
    )
) {
    // Non-null: Moshi's generated adapter throws if editMyStatus is null or absent.
    @JsonClass(generateAdapter = true)
    class Result(val editMyStatus: Payload) : Queryable

    // The user is nullable, so a successful call may still carry no user to refresh from.
    @JsonClass(generateAdapter = true)
    class Payload(val user: User.Set1?) : Queryable
}
