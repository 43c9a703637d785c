/*
 * Formats the manually entered discount amount of an order in the default currency and hands it to
 * toDashIfBlank, together with a flag marking a zero discount.
 */
package com.telravia.mobile.presentation.main.orders.selectablefields

import com.telravia.mobile.presentation.app.utils.format
import android.content.Context
import android.text.style.ForegroundColorSpan
import com.telravia.mobile.presentation.main.previewfields.toDashIfBlank
import com.telravia.mobile.model.order.Order
import java.util.Locale
import kotlin.jvm.functions.Function6

internal object DiscountManualAmountPreview : Function6<Order.Set2, String, Context, Locale, Boolean, ForegroundColorSpan, Any?> {

    override fun invoke(
        data: Order.Set2,
        defaultCurrencyCode: String,
        context: Context,
        locale: Locale,
        isFixedLengthPreview: Boolean,
        dashColor: ForegroundColorSpan
    ): CharSequence? {
        // The flag parses as (amount ?: 0.0) == 0.0, so it is true for a null discount, a null
        // amount or 0.0, and false for 5.0. A discount with a null amount still gets formatted
        // text.
        return toDashIfBlank(
            data.discountManualAmount?.let { it.format(defaultCurrencyCode) },
            dashColor, data.discountManualAmount?.amount ?: 0.0 == 0.0
        )
    }
}
