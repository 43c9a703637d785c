/*
 * Builds a paged, filtered query for companies and parses the answer into a Connection of
 * Company.Set1. All three arguments default to null, so CompaniesQuery() is a valid call. The
 * selection is assembled in a SubSelection.Builder, and its fields and inline fragments are copied
 * into a new SubSelection.
 */
package com.telravia.mobile.data.webservice.graphql.query.customer

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.squareup.moshi.JsonClass
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.company.Company
import com.telravia.mobile.model.filter.CompanyFilter

/** A page of the account's companies matching the filter. */
class CompaniesQuery(
    after: String? = null,
    first: Int? = null,
    filter: CompanyFilter? = null,
) : QueryReflect<CompaniesQuery.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("companies").also { field ->
                field.after(after)
                field.first(first)
                // The filter is sent under the input type name CompanyFilter and may be null.
                field.filter("CompanyFilter", filter)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    // The property name companies is the JSON key Moshi reads, so it must follow the field name.
    @JsonClass(generateAdapter = true)
    class Result(val companies: Connection<Company.Set1>) : Queryable
}
