/*
 * Counts the corporate customers a filter matches. It asks the customersCorporate connection for
 * zero entries and reads only its total.
 */
package com.telravia.mobile.data.webservice.graphql.query.customer

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.squareup.moshi.JsonClass
import com.telravia.mobile.model.filter.CustomerCorporateFilter

/** The number of corporate customers matching the filter (no customer is asked for). */
class CustomersCorporateCountQuery(
    filter: CustomerCorporateFilter?,
) : QueryReflect<CustomersCorporateCountQuery.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("customersCorporate").also { field ->
                field.first(0)
                // This uses the same input type name as CustomersCorporateListQuery, so the list
                // and its count can share one filter.
                field.filter("CustomerCorporateFilter", filter)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    // Count takes the connection's place and holds only totalCount, so no entries are parsed.
    @JsonClass(generateAdapter = true)
    class Result(val customersCorporate: Count) : Queryable

    // totalCount is nullable, so callers must handle a missing total.
    @JsonClass(generateAdapter = true)
    class Count(val totalCount: Int?) : Queryable
}
