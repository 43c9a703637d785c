/*
 * Produces the preview text for an order's delivery type: its name goes to toDashIfBlank with
 * dashSpan and a flag taken from whether the type is active.
 */
package com.telravia.mobile.presentation.main.orders.selectablefields

import android.content.Context
import android.text.style.ForegroundColorSpan
import com.telravia.mobile.presentation.main.previewfields.toDashIfBlank
import com.telravia.mobile.model.order.Order
import kotlin.jvm.functions.Function6
import kotlin.jvm.internal.Lambda
import java.util.Locale

class DeliveryTypePreview : Lambda<CharSequence?>(6), Function6<Order.Set2, String, Context,
        Locale, Boolean,
        ForegroundColorSpan, CharSequence?> {

    override fun invoke(
        order: Order.Set2, defaultCurrencyCode: String, context: Context, locale: Locale, flag: Boolean,
        dashSpan: ForegroundColorSpan,
    ): CharSequence? {
        // Null when deliveryType is missing or has no name.
        val text = order.deliveryType?.name
        // The flag is true for a missing type, an inactive one or a null active value, so only
        // active == true gives false.
        return toDashIfBlank(
            text, dashSpan, order.deliveryType?.active != true
        )
    }
}
