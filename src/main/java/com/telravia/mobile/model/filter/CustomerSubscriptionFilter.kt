/*
 * Pairs a subscribed flag with a subscription id for Moshi JSON, and can be built straight from a
 * SubscridedSubscription.
 */
package com.telravia.mobile.model.filter

import com.telravia.field_map.presentable.FieldMapPresentable
import com.telravia.mobile.model.customer.subscription.SubscridedSubscription
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CustomerSubscriptionFilter(val subscribed: Boolean, val subscription: String) :
    FieldMapPresentable {
    /**
     * Takes the id of the nested subscription, not the subscription object itself.
     */
    constructor(subscridedSubscription: SubscridedSubscription) : this(
        subscridedSubscription.subscribed, subscridedSubscription.subscription.id
    )
}
