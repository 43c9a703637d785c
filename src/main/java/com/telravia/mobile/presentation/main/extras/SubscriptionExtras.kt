package com.telravia.mobile.presentation.main.extras

import android.content.Context
import com.telravia.mobile.getSubscriptionText
import com.telravia.mobile.model.customer.subscription.SubscridedSubscription
import com.telravia.mobile.presentation.main.extras.refactor.Extra

/**
 * A subscriptions picker row: titled as the subscription's channel (and name, unless the list
 * holds system subscriptions only). The picker lists every subscription twice, as subscribed and
 * as unsubscribed, so the id tells the two rows apart.
 */
fun toExtra(context: Context, subscription: SubscridedSubscription): Extra = Extra(
    id = "${subscription.subscription.id}:${subscription.subscribed}",
    title = getSubscriptionText(context, subscription.subscription, subscription.isAllSystem),
    payload = subscription,
)
