package com.telravia.mobile.model.customer.subscription

/**
 * Summary of a customer's subscriptions: whether any of them is not a system category.
 */
data class SubscriptionDescription(
    val hasAnyNotSystem: Boolean,
)
