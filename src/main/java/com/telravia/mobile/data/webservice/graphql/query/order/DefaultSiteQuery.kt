/*
 * Selects defaultSite with two optional ids, a customer id and an mgCustomerId, and reads back a
 * Site or null.
 */
package com.telravia.mobile.data.webservice.graphql.query.order

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.squareup.moshi.JsonClass
import com.telravia.mobile.model.other.Site

/** The site a new order of the customer (or of the chat customer) gets. */
class DefaultSiteQuery(
    customerId: String?,
    mgCustomerId: String?,
) : QueryReflect<DefaultSiteQuery.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("defaultSite").also { field ->
                field.argument("customerId", "ID", customerId)
                // Both use nullable ID, not ID!, so GraphQL accepts null for either one, both or
                // neither.
                field.argument("mgCustomerId", "ID", mgCustomerId)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    // Site is nullable, so a null defaultSite parses to a Result with no site.
    @JsonClass(generateAdapter = true)
    class Result(val defaultSite: Site?) : Queryable
}
