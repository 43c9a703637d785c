/*
 * Builds a one-field GraphQL query for the letters of one order and names Result as the class
 * Moshi parses the answer into. The order id goes in wrapped in OrderCommunicationFilterDto, and
 * after and first page through the answer.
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
import com.telravia.mobile.model.letter.Letter

/** A page of [first] letters of an order after the cursor [after]. */
class LettersQuery(orderId: String, after: String?, first: Int?) : QueryReflect<LettersQuery.Result>(
    Result::class.java,
    Query(SubSelection.build {
        this += Field.Builder("letters").apply {
            // Inside apply, after(...) calls the builder's method, while its argument is the
            // constructor parameter of the same name.
            after(after)
            first(first)
            filter("OrderCommunicationFilter", OrderCommunicationFilterDto(orderId))
        }.build()
    }, 0),
) {
    // letters is non-null, so Moshi's generated adapter throws on a null answer instead of giving
    // an empty page.
    @JsonClass(generateAdapter = true)
    class Result(val letters: Connection<Letter>) : Queryable
}
