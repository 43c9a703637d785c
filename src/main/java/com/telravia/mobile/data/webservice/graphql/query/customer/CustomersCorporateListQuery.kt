/*
 * Builds the paged, filtered and sorted query behind the corporate customer list and reads the
 * answer as a Connection of CustomerCorporate.Set2. It uses the same customersCorporate field as
 * CustomersCorporateCountQuery but also asks for entries and a sort order.
 */
package com.telravia.mobile.data.webservice.graphql.query.customer

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.customer.CustomerCorporate
import com.telravia.mobile.model.filter.CustomerCorporateFilter
import com.telravia.mobile.model.orderby.CustomerCorporateOrderBy

/**
 * A page of the account's corporate customers as their list shows them, matching the filter and
 * sorted by [orderBy]. A null argument is left out.
 */
class CustomersCorporateListQuery(
    after: String? = null,
    first: Int? = null,
    filter: CustomerCorporateFilter? = null,
    orderBy: List<CustomerCorporateOrderBy>? = null,
) : QueryReflect<CustomersCorporateListQuery.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("customersCorporate").also { field ->
                field.after(after)
                field.first(first)
                // The filter type name must match the one CustomersCorporateCountQuery sends, so
                // both queries accept the same filter.
                field.filter("CustomerCorporateFilter", filter)
                // [CustomerCorporateOrderBy!] means a nullable list of non-null items, which is
                // what the Kotlin type List<CustomerCorporateOrderBy>? allows.
                field.argument("orderBy", "[CustomerCorporateOrderBy!]", orderBy)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    // The property name customersCorporate is the key the answer is read by, so it must match the
    // field name above.
    class Result(val customersCorporate: Connection<CustomerCorporate.Set2>) : Queryable
}
