/*
 * Builds a GraphQL query for the letterTemplates field with cursor paging and a filter, and parses
 * the response into Result.
 */
package com.telravia.mobile.data.webservice.graphql.query.letter

import com.squareup.moshi.JsonClass
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.data.webservice.graphql.query.input.filter.LetterTemplateFilterDto
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.letter.LetterTemplate

/** One page of the account's letter templates that [filter] matches. */
class LetterTemplatesQuery(
    after: String?,
    first: Int?,
    filter: LetterTemplateFilterDto?,
) : QueryReflect<LetterTemplatesQuery.Result>(
    Result::class.java,
    Query(SubSelection.build {
        this += Field.Builder("letterTemplates").apply {
            after(after)
            first(first)
            // LetterTemplateFilter names the GraphQL input type declared for the filter argument.
            filter("LetterTemplateFilter", filter)
        }.build()
    }, 0),
) {
    // letterTemplates is nullable, so a null field in the response parses to a null connection
    // instead of failing.
    @JsonClass(generateAdapter = true)
    class Result(val letterTemplates: Connection<LetterTemplate>?) : Queryable
}
