/*
 * Fetches a page of customers by cursor, page size and an optional filter, and reads them as
 * Customer.Set1. It shares the customers field and the CustomerFilter input with
 * CustomersListQuery, but it has no sorting argument and uses a different element type.
 */
package com.telravia.mobile.data.webservice.graphql.query.customer

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.squareup.moshi.JsonClass
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.filter.CustomerFilter

/** A page of the account's customers matching the filter. */
class CustomersQuery(
    after: String? = null,
    first: Int? = null,
    filter: CustomerFilter? = null,
) : QueryReflect<CustomersQuery.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("customers").also { field ->
                field.after(after)
                field.first(first)
                // The filter may be null and goes in under the type name CustomerFilter.
                field.filter("CustomerFilter", filter)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    // customers must equal the field name for Moshi to read the connection.
    @JsonClass(generateAdapter = true)
    class Result(val customers: Connection<Customer.Set1>) : Queryable
}
