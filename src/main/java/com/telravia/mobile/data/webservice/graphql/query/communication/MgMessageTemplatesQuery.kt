/*
 * Builds a one-field query for chat message templates, paged by cursor and count and narrowed by
 * an optional filter, and parses the answer with Moshi into Result. Unlike the order queries,
 * first is a non-null Int here, so every request states a page size.
 */
package com.telravia.mobile.data.webservice.graphql.query.communication

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.filter.MgMessageTemplateFilter
import com.telravia.mobile.model.mg.template.MGMessageTemplate
import com.squareup.moshi.JsonClass

/** A page of [first] chat message templates after the cursor [after], the ones [filter] keeps. */
class MgMessageTemplatesQuery(
    after: String?,
    first: Int,
    filter: MgMessageTemplateFilter?,
) : QueryReflect<MgMessageTemplatesQuery.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("mgMessageTemplates").also { field ->
                field.after(after)
                field.first(first)
                // The filter is sent with its GraphQL input type name, MgMessageTemplateFilter,
                // which must match the schema, and its value may be null.
                field.filter("MgMessageTemplateFilter", filter)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    // The connection is nullable, so callers must handle an answer that has no templates object at
    // all.
    @JsonClass(generateAdapter = true)
    class Result(val mgMessageTemplates: Connection<MGMessageTemplate>?) : Queryable
}
