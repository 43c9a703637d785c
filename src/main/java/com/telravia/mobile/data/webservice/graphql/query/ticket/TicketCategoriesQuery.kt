/*
 * Passes search as an optional String argument of ticketCategories and reads back bare strings,
 * not a Connection, so the list arrives whole in one answer with no cursor to page on.
 */
package com.telravia.mobile.data.webservice.graphql.query.ticket

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.squareup.moshi.JsonClass

/** The ticket subjects (categories) the CRM offers, narrowed by [search]. */
class TicketCategoriesQuery(
    search: String? = null
) : QueryReflect<TicketCategoriesQuery.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("ticketCategories").also { field ->
                field.argument("search", "String", search)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    // A non-null list: an absent or null ticketCategories fails the read.
    @JsonClass(generateAdapter = true)
    class Result(val ticketCategories: List<String>) : Queryable
}
