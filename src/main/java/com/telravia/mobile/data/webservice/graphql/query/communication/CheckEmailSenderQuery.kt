/*
 * Requests checkEmailSender for one sender and reads the reply into SenderCheckResult.
 */
package com.telravia.mobile.data.webservice.graphql.query.communication

import com.squareup.moshi.JsonClass
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.model.sender.SenderCheckResult

/** The delivery checks of the sender address [senderId]. */
class CheckEmailSenderQuery(senderId: String) : QueryReflect<CheckEmailSenderQuery.Result>(
    Result::class.java,
    Query(SubSelection.build {
        /**
         * The sender id goes out under the argument name id, typed ID!, so it must not be null.
         */
        this += Field.Builder("checkEmailSender").apply { argument("id", "ID!", senderId) }.build()
    }, 0),
) {
    // The result is nullable, so a null check result reads as null.
    @JsonClass(generateAdapter = true)
    class Result(val checkEmailSender: SenderCheckResult?) : Queryable
}
