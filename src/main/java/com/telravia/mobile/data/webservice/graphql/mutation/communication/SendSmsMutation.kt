/*
 * Sends sendSms with an SmsInput object from the query package. The answer is read through
 * Moshi-generated adapters into a nullable payload that holds a single success flag.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.communication

import com.squareup.moshi.JsonClass
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.telravia.mobile.data.webservice.graphql.query.communication.SmsInput

/** Sends an SMS; the answer tells whether the CRM took it. */
class SendSmsMutation(input: SmsInput) : MutationReflect<SendSmsMutation.Result>(
    Result::class.java,
    Query(SubSelection.build {
        /**
         * The argument type is named SmsInput!, the same name as the Kotlin class.
         */
        this += Field.Builder("sendSms").apply { input("SmsInput!", input) }.build()
    }, 1),
) {
    // Nullable, so a missing payload parses to null rather than throwing.
    @JsonClass(generateAdapter = true)
    class Result(val sendSms: Payload?) : Queryable

    // Non-null Boolean; an absent flag inside a present payload makes the generated adapter throw.
    @JsonClass(generateAdapter = true)
    class Payload(val success: Boolean) : Queryable
}
