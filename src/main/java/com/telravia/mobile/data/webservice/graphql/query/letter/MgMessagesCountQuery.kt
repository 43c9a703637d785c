/*
 * Builds a GraphQL query on the mgMessages field filtered to one order and parses only its
 * totalCount into Result.
 */
package com.telravia.mobile.data.webservice.graphql.query.letter

import com.squareup.moshi.JsonClass
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.data.webservice.graphql.query.input.filter.OrderCommunicationFilterDto

/** How many chat messages an order has; no items are asked for, only the total. */
class MgMessagesCountQuery(orderId: String) : QueryReflect<MgMessagesCountQuery.Result>(
    Result::class.java,
    Query(SubSelection.build {
        this += Field.Builder("mgMessages").apply {
            first(0)
            // The filter uses the same OrderCommunicationFilter input as LettersCountQuery, so one
            // order id selects that order's messages.
            filter("OrderCommunicationFilter", OrderCommunicationFilterDto(orderId))
        }.build()
    }, 0),
) {
    @JsonClass(generateAdapter = true)
    class Result(val mgMessages: Count) : Queryable

    // Both mgMessages and totalCount are non-null, so a null or missing value in the response
    // makes parsing fail.
    @JsonClass(generateAdapter = true)
    class Count(val totalCount: Int) : Queryable
}
