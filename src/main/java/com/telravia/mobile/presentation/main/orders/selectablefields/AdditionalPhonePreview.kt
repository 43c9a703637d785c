/*
 * Produces the preview text for an order's additional phone as a Function6 over the order,
 * currency code, context, locale, flag and dash span, the signature every preview class here
 * shares.
 */
package com.telravia.mobile.presentation.main.orders.selectablefields

import android.content.Context
import android.text.style.ForegroundColorSpan
import com.telravia.mobile.presentation.main.previewfields.toDashIfBlank
import com.telravia.mobile.model.order.Order
import kotlin.jvm.functions.Function6
import kotlin.jvm.internal.Lambda
import java.util.Locale

class AdditionalPhonePreview : Lambda<CharSequence?>(6), Function6<Order.Set2, String, Context,
        Locale, Boolean,
        ForegroundColorSpan, CharSequence?> {

    /**
     * Only order and dashSpan feed the result; a null additionalPhone reaches toDashIfBlank
     * unchanged, and the third argument is fixed at false.
     */
    override fun invoke(
        order: Order.Set2, defaultCurrencyCode: String, context: Context, locale: Locale, flag: Boolean,
        dashSpan: ForegroundColorSpan,
    ) = toDashIfBlank(order.additionalPhone, dashSpan, false)
}
