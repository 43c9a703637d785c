/*
 * Selects the root field order for one required ID, the same field and argument OrderQuery uses,
 * but reads the reply as Order.AttachmentsCount instead of Order.Set1.
 */
package com.telravia.mobile.data.webservice.graphql.query.order

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.squareup.moshi.JsonClass
import com.telravia.mobile.model.order.Order

/** Only the attachment ids of an order, to count them. */
class OrderAttachmentsCountQuery(
    id: String,
) : QueryReflect<OrderAttachmentsCountQuery.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("order").also { field ->
                field.argument("id", "ID!", id)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    // Nullable, so an order the reply leaves null gives a Result with a null order rather than a
    // parse failure.
    @JsonClass(generateAdapter = true)
    class Result(val order: Order.AttachmentsCount?) : Queryable
}
