/*
 * Produces the weight preview of an order by formatting weight as a whole number through the
 * offer_weight resource and passing it, with dashSpan and a zero-weight flag, to toDashIfBlank.
 */
package com.telravia.mobile.presentation.main.orders.selectablefields

import android.content.Context
import android.text.style.ForegroundColorSpan
import com.telravia.mobile.presentation.main.previewfields.toDashIfBlank
import com.telravia.mobile.R
import com.telravia.mobile.model.order.Order
import kotlin.jvm.functions.Function6
import kotlin.jvm.internal.Lambda
import java.util.Locale

class WeightPreview : Lambda<CharSequence?>(6), Function6<Order.Set2, String, Context,
        Locale, Boolean,
        ForegroundColorSpan, CharSequence?> {

    /**
     * toInt truncates, so 2.7 shows as 2; the flag is true for null or 0.0, while 0.4 formats as 0
     * yet gives false.
     */
    override fun invoke(
        order: Order.Set2, defaultCurrencyCode: String, context: Context, locale: Locale, flag: Boolean,
        dashSpan: ForegroundColorSpan,
    ) = toDashIfBlank(
        order.weight?.let { context.getString(R.string.offer_weight, it.toInt()) },
        dashSpan, (order.weight ?: 0.0) == 0.0
    )
}
