/*
 * Pages through the subscriptions of one customer, named by a required customer id, and parses
 * each entry as SubscridedSubscription. The cursor and page size default to null, so a caller may
 * give only the id.
 */
package com.telravia.mobile.data.webservice.graphql.query.customer

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.squareup.moshi.JsonClass
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.customer.subscription.SubscridedSubscription

/** A page of the subscription categories with the customer's choice in each. */
class CustomerSubscriptionsQuery(
    customerId: String,
    after: String? = null,
    first: Int? = null,
) : QueryReflect<CustomerSubscriptionsQuery.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("customerSubscriptions").also { field ->
                field.argument("customerId", "ID!", customerId)
                // after and first are passed to the builder as given, including null when the
                // caller left them at their defaults.
                field.after(after)
                field.first(first)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    // customerSubscriptions must equal the field name above for Moshi to read the answer.
    @JsonClass(generateAdapter = true)
    class Result(val customerSubscriptions: Connection<SubscridedSubscription>) : Queryable
}
