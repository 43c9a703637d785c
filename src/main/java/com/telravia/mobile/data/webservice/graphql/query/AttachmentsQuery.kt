/*
 * Builds an attachments query that takes an optional page size and a filter on an order or a
 * customer. It reads back one Connection of Attachment.
 */
package com.telravia.mobile.data.webservice.graphql.query

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.squareup.moshi.JsonClass
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.other.Attachment

/** The files attached to the order [orderId] or to the customer [customerId]. */
class AttachmentsQuery(
    orderId: String? = null,
    customerId: String? = null,
    first: Int? = null,
) : QueryReflect<AttachmentsQuery.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("attachments").also { field ->
                field.first(first)
                // Null ids are removed before the map is passed, so only the ids given reach the
                // filter. For example, orderId "7" with customerId null yields a map with orderId
                // alone, and both null yields an empty map.
                field.filter("AttachmentFilter", mapOf("orderId" to orderId, "customerId" to customerId).filterValues { it != null })
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    @JsonClass(generateAdapter = true)
    class Result(val attachments: Connection<Attachment>) : Queryable
}
