/*
 * Requests one emailSenders field with a cursor, a page size and an EmailSendersFilter argument,
 * and reads the reply into a Connection of EmailSender.
 */
package com.telravia.mobile.data.webservice.graphql.query.communication

import com.squareup.moshi.JsonClass
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.letter.EmailSender
import com.telravia.mobile.model.letter.EmailSendersFilter

/** A page of [first] sender addresses of the kinds [filter] names, after the cursor [after]. */
class EmailSendersQuery(filter: EmailSendersFilter?, after: String?, first: Int?) : QueryReflect<EmailSendersQuery.Result>(
    Result::class.java,
    Query(SubSelection.build {
        this += Field.Builder("emailSenders").apply {
            after(after)
            // No fallback page size is filled in here, so a null first is passed to the builder as
            // it stands.
            first(first)
            filter("EmailSendersFilter", filter)
        }.build()
    }, 0),
) {
    // The connection is non-null, so the generated adapter fails the read on a missing or null
    // value.
    @JsonClass(generateAdapter = true)
    class Result(val emailSenders: Connection<EmailSender>) : Queryable
}
