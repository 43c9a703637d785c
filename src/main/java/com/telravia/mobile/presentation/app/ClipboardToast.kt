/*
 * Single-argument callback whose behaviour depends on kind: it either shows a short info toast
 * saying text or a URL was copied, or it formats a subscription's status string.
 */
package com.telravia.mobile.presentation.app

import com.telravia.mobile.getSubscriptionText
import com.telravia.mobile.presentation.app.toast.ToastMaker
import android.content.Context
import com.telravia.mobile.R
import com.telravia.mobile.model.customer.subscription.SubscridedSubscription
import com.telravia.mobile.presentation.app.toast.Toast
import kotlin.jvm.internal.Lambda

/**
 * [kind] 0 shows the "text copied" toast, 1 builds the subscription status text,
 * any other value shows the "URL copied" toast.
 */
class ClipboardToast(private val context: Context, private val kind: Int) : Lambda<Any>(1), Function1<Any?, Any> {
    /**
     * Kind 1 returns the formatted String, while the toast kinds return Unit from invoke(String).
     */
    override fun invoke(value: Any?): Any = when (kind) {
        0 -> invoke(value as String)
        1 -> {
            val subscription = value as SubscridedSubscription
            context.getString(
                if (subscription.subscribed) R.string.subscription_subscribed else R.string.subscription_unsubscribed,
                getSubscriptionText(context, subscription.subscription, subscription.isAllSystem)
            )
        }
        else -> invoke(value as String)
    }

    fun invoke(link: String) {
        // Kind 0 picks the text-copied message; any other kind, including 1 if this overload is
        // called directly, picks the URL one, and the link itself is never shown.
        val textRes = when (kind) {
            0 -> R.string.messages_dialog_context_text_copied
            else -> R.string.messages_dialog_context_url_copied
        }
        ToastMaker.makeText(
            context,
            Toast.Args(Toast.Action.INFO, null, null, textRes, 1000L)
        )
    }
}
