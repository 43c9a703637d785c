package com.telravia.mobile.data.webservice.graphql.query.customer

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.filter.CustomerFilter
import com.telravia.mobile.model.orderby.CustomerOrderBy

/**
 * A page of the account's customers as the customer list shows them (with the fields its preview
 * settings can show), matching the filter and sorted by [orderBy]. A null argument is left out.
 */
class CustomersListQuery(
    after: String? = null,
    first: Int? = null,
    filter: CustomerFilter? = null,
    orderBy: List<CustomerOrderBy>? = null,
) : QueryReflect<CustomersListQuery.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("customers").also { field ->
                field.after(after)
                field.first(first)
                field.filter("CustomerFilter", filter)
                field.argument("orderBy", "[CustomerOrderBy!]", orderBy)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    class Result(val customers: Connection<Customer.Set2>) : Queryable
}
