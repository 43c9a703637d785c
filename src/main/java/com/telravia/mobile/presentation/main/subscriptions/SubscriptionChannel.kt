package com.telravia.mobile.presentation.main.subscriptions

import android.content.Context
import com.telravia.mobile.R
import com.telravia.mobile.model.customer.subscription.CustomerSubscription
import com.telravia.mobile.model.customer.subscription.MessageChannelEnum
import java.time.LocalDateTime

/**
 * A customer's subscriptions on one message channel taken together: whether they are on,
 * and when the latest of them changed.
 */
data class SubscriptionChannel(
    val channel: MessageChannelEnum,
    val subscriptionStatus: SubscriptionStatus,
    val changedAt: LocalDateTime?,
) {
    /** The channel with its state, e.g. "Email · Subscribed". */
    fun getSubscriptionState(context: Context): String {
        val channelName = when (channel) {
            MessageChannelEnum.EMAIL -> context.getString(R.string.email)
            MessageChannelEnum.SMS -> context.getString(R.string.sms)
            MessageChannelEnum.WABA -> context.getString(R.string.channel_type_whatsapp)
        }
        return context.getString(R.string.dot_separete, channelName, context.getString(subscriptionStatus.stateResId))
    }
}

/**
 * The channels a customer has subscriptions on, in channel order: subscribed when all of a
 * channel's subscriptions are on, unsubscribed when none is, partially otherwise. Null when the
 * customer's subscriptions were not loaded.
 */
fun getSubscriptionChannelList(subscriptions: List<CustomerSubscription>?): List<SubscriptionChannel>? {
    if (subscriptions == null) return null
    val byChannel = subscriptions.groupBy { it.subscription.channel }
    return MessageChannelEnum.entries.mapNotNull { channel ->
        val channelSubscriptions = byChannel[channel] ?: return@mapNotNull null
        val subscribedCount = channelSubscriptions.count { it.subscribed }
        val status = when (subscribedCount) {
            channelSubscriptions.size -> SubscriptionStatus.SUBSCRIBED
            0 -> SubscriptionStatus.UNSUBSCRIBED
            else -> SubscriptionStatus.PARTIALLY_SUBSCRIBED
        }
        SubscriptionChannel(channel, status, channelSubscriptions.mapNotNull { it.changedAt }.maxOrNull())
    }
}
