package com.telravia.mobile.presentation.main.subscriptions

import com.telravia.mobile.model.customer.subscription.CustomerSubscription
import com.telravia.mobile.model.customer.subscription.MessageChannelEnum

/**
 * The rows of the subscription editor: for each channel that has subscriptions (in the channels'
 * order), the channel's header followed by its subscriptions as given. Null when [subscriptions]
 * holds none.
 */
fun getListWithChanel(subscriptions: List<*>): MutableList<Any>? {
    val customerSubscriptions = subscriptions.filterIsInstance<CustomerSubscription>()
    if (customerSubscriptions.isEmpty()) return null
    val byChannel = customerSubscriptions.groupBy { it.subscription.channel }
    val rows = ArrayList<Any>()
    for (channel in MessageChannelEnum.values()) {
        val channelSubscriptions = byChannel[channel] ?: continue
        rows.add(channel)
        rows.addAll(channelSubscriptions)
    }
    return rows
}

/** Whether any of [subscriptions] is not a system category (one whose system flag is not true). */
fun hasAnyNotSystem(subscriptions: List<*>): Boolean =
    subscriptions.filterIsInstance<CustomerSubscription>().any { it.subscription.system != true }
