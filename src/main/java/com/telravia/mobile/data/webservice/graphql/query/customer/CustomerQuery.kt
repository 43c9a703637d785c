/*
 * Fetches one customer by its required id and parses it into Customer.Set1.
 */
package com.telravia.mobile.data.webservice.graphql.query.customer

import com.squareup.moshi.JsonClass
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.model.customer.Customer

/** The customer [id]. */
class CustomerQuery(id: String) : QueryReflect<CustomerQuery.Result>(
    Result::class.java,
    Query(SubSelection.build {
        /**
         * The id goes in as ID!, so it cannot be null.
         */
        this += Field.Builder("customer").apply { argument("id", "ID!", id) }.build()
    }, 0),
) {
    // The customer is nullable, so a null customer in the answer parses to null.
    @JsonClass(generateAdapter = true)
    class Result(val customer: Customer.Set1?) : Queryable
}
