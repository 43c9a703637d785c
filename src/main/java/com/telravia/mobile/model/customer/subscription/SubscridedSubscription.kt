package com.telravia.mobile.model.customer.subscription

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * A subscription category with the customer's choice, as the subscriptions picker lists it.
 */
@Parcelize
data class SubscridedSubscription(
    val subscribed: Boolean,
    val subscription: Subscription,
    /** Whether the picker listed only the system subscriptions (then the channel alone names it). */
    @Transient val isAllSystem: Boolean = false,
) : Queryable, Parcelable
