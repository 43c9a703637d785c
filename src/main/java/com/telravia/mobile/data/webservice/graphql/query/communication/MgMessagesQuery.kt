/*
 * Asks for the chat messages tied to one order, one page at a time, and parses them with Moshi. It
 * is built like LettersQuery, with the same OrderCommunicationFilter input carrying the order id,
 * and only the field name and result type differ.
 */
package com.telravia.mobile.data.webservice.graphql.query.communication

import com.squareup.moshi.JsonClass
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.data.webservice.graphql.query.input.filter.OrderCommunicationFilterDto
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.mg.message.MGMessage

/** A page of [first] template chat messages sent about an order, after the cursor [after]. */
class MgMessagesQuery(orderId: String, after: String?, first: Int?) : QueryReflect<MgMessagesQuery.Result>(
    Result::class.java,
    Query(SubSelection.build {
        this += Field.Builder("mgMessages").apply {
            after(after)
            first(first)
            filter("OrderCommunicationFilter", OrderCommunicationFilterDto(orderId))
        }.build()
    }, 0),
) {
    // The property must stay named mgMessages, the same as the field added above, because Moshi
    // reads the answer by that key.
    @JsonClass(generateAdapter = true)
    class Result(val mgMessages: Connection<MGMessage>) : Queryable
}
