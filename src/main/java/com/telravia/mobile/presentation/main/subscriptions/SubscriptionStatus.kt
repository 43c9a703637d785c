package com.telravia.mobile.presentation.main.subscriptions

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.telravia.mobile.R

/** How a customer is subscribed on one message channel, with the mark and the word shown for it. */
enum class SubscriptionStatus(@DrawableRes val imgResId: Int, @StringRes val stateResId: Int) {
    /** Every subscription of the channel is on. */
    SUBSCRIBED(R.drawable.ic_status_success, R.string.subscribed),

    /** Some subscriptions of the channel are on, some off. */
    PARTIALLY_SUBSCRIBED(R.drawable.ic_payment_status_partial_success, R.string.customer_subscription_partially_subscribed),

    /** No subscription of the channel is on. */
    UNSUBSCRIBED(R.drawable.ic_clear, R.string.unsubscribed),
}
