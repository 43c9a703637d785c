package com.telravia.mobile.presentation.main.subscriptions

/**
 * The row kinds of the subscription lists; a row's adapter view type is the ordinal. CHANNEL (0)
 * is a channel row or the description header above the channels, SUBSCRIPTION (1) is one
 * subscription under its channel.
 */
enum class SubscriptionViewType {
    CHANNEL,
    SUBSCRIPTION,
}
