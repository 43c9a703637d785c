package com.telravia.mobile.model.customer.subscription

import java.time.LocalDateTime
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * Whether a customer is [subscribed] to a [subscription] category, and when that last changed.
 */
@Parcelize
data class CustomerSubscription(
    val subscription: Subscription,
    val subscribed: Boolean,
    val changedAt: LocalDateTime? = null,
) : Queryable, Parcelable
