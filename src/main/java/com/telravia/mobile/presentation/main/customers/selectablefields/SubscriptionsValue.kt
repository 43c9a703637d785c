/*
 * Builds a multi-line text with one line per subscription channel. The customer's subscriptions go
 * through getSubscriptionChannelList, and each resulting channel becomes a status icon followed by
 * its state text from getSubscriptionState. Unlike the other field values here, it never calls
 * toDashIfBlank.
 */
package com.telravia.mobile.presentation.main.customers.selectablefields

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.settings.SettingsYesNo
import com.telravia.mobile.presentation.main.subscriptions.getSubscriptionChannelList

object SubscriptionsValue : Function5<Customer.Set2, Context, String, SettingsYesNo?, ForegroundColorSpan, CharSequence?> {
    override fun invoke(
        customer: Customer.Set2,
        context: Context,
        _defaultCurrencyCode: String,
        _yesNo: SettingsYesNo?,
        _disabledSpan: ForegroundColorSpan
    ): CharSequence? {
        val subscriptions = customer.customerSubscriptions
            ?.toList()

        val builder = SpannableStringBuilder()
        // If getSubscriptionChannelList returns null or an empty list, nothing is appended and an
        // empty builder is returned.
        getSubscriptionChannelList(subscriptions)
            ?.forEachIndexed { index, subscriptionChannel ->
                if (index > 0) builder.append("\n")
                // Two spaces give the icon span a character to cover and leave one space before
                // the text. On the first line, the span covers 0 to 1 and the state text starts at
                // 2.
                builder.append("  ")
                // The status icon replaces the first of the two spaces
                builder.setSpan(
                    ImageSpan(context, subscriptionChannel.subscriptionStatus.imgResId, ImageSpan.ALIGN_BOTTOM),
                    builder.length - 2,
                    builder.length - 1,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                builder.append(
                    subscriptionChannel.getSubscriptionState(context)
                )
            }
        return builder
    }
}
