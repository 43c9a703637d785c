/*
 * Requests the sites field with the filter as a ReferencesActiveFilter argument, through a
 * SubSelection copied from a filled builder, and reads the reply into a list of Site.
 */
package com.telravia.mobile.data.webservice.graphql.query

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.squareup.moshi.JsonClass
import com.telravia.mobile.data.webservice.graphql.query.input.filter.ReferencesActiveFilterDto
import com.telravia.mobile.model.other.Site

/** The account's sites, active ones only when [filter] asks. */
class SitesQuery(filter: ReferencesActiveFilterDto? = null) : QueryReflect<SitesQuery.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("sites").apply { filter("ReferencesActiveFilter", filter) }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    // Unlike stores, sites is non-null, so the generated adapter fails the read on a missing or
    // null value.
    @JsonClass(generateAdapter = true)
    class Result(val sites: List<Site>) : Queryable
}
