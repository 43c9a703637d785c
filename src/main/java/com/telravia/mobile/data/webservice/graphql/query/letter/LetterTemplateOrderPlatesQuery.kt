/*
 * Builds a GraphQL query with the single field letterTemplateOrderPlates, passing the event type
 * as its argument, and parses the response into Result.
 */
package com.telravia.mobile.data.webservice.graphql.query.letter

import com.squareup.moshi.JsonClass
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.model.letter.LetterTemplateEventType
import com.telravia.mobile.model.order.plate.LetterTemplateOrderPlate

/** The order print forms that letter templates made for [type] may attach. */
class LetterTemplateOrderPlatesQuery(type: LetterTemplateEventType) : QueryReflect<LetterTemplateOrderPlatesQuery.Result>(
    Result::class.java,
    Query(SubSelection.build {
        this += Field.Builder("letterTemplateOrderPlates").apply {
            // LetterTemplateEventType! declares the argument's GraphQL type, and the ! marks it
            // non-null, which matches the non-null constructor parameter.
            argument("type", "LetterTemplateEventType!", type)
        }.build()
    }, 0),
) {
    // The property must keep the name letterTemplateOrderPlates, because the generated adapter
    // reads the JSON key by that name.
    @JsonClass(generateAdapter = true)
    class Result(val letterTemplateOrderPlates: List<LetterTemplateOrderPlate>) : Queryable
}
