package com.telravia.mobile.model.customer.subscription

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * Whether a customer is [subscribed] to a [subscription] category.
 */
@Parcelize
data class CustomerSubscription(
    val subscription: Subscription,
    val subscribed: Boolean,
) : Queryable, Parcelable
