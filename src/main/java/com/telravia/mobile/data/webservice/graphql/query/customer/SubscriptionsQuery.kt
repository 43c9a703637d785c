/*
 * Pages through the account's subscriptions, with no filter and no customer, and reads them as
 * Subscription. CustomerSubscriptionsQuery instead asks for one customer's entries, as
 * SubscridedSubscription.
 */
package com.telravia.mobile.data.webservice.graphql.query.customer

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.squareup.moshi.JsonClass
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.customer.subscription.Subscription

/** A page of the account's subscription categories. */
class SubscriptionsQuery(
    after: String? = null,
    first: Int? = null,
) : QueryReflect<SubscriptionsQuery.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("subscriptions").also { field ->
                field.after(after)
                // Both arguments default to null, so SubscriptionsQuery() is a valid call.
                field.first(first)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    // subscriptions must match the field name above for Moshi to read the answer.
    @JsonClass(generateAdapter = true)
    class Result(val subscriptions: Connection<Subscription>) : Queryable
}
