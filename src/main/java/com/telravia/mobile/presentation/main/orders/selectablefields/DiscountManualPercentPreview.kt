/*
 * Shows the manual discount percentage of an order as a number passed through formatSeparator with
 * 2, plus a flag that is true when the percentage is absent or zero.
 */
package com.telravia.mobile.presentation.main.orders.selectablefields

import com.telravia.mobile.presentation.app.utils.formatSeparator
import android.content.Context
import android.text.style.ForegroundColorSpan
import com.telravia.mobile.presentation.main.previewfields.toDashIfBlank
import com.telravia.mobile.model.order.Order
import java.util.Locale
import kotlin.jvm.functions.Function6

internal object DiscountManualPercentPreview : Function6<Order.Set2, String, Context, Locale, Boolean, ForegroundColorSpan, Any?> {

    override fun invoke(
        data: Order.Set2,
        defaultCurrencyCode: String,
        context: Context,
        locale: Locale,
        isFixedLengthPreview: Boolean,
        dashColor: ForegroundColorSpan
    ): CharSequence? {
        // Elvis binds tighter than ==, so a null percent becomes 0.0 and sets the flag, while 12.5
        // gives false.
        return toDashIfBlank(
            data.discountManualPercent?.let { formatSeparator(it.toDouble(), 2) },
            dashColor, data.discountManualPercent?.toDouble() ?: 0.0 == 0.0
        )
    }
}
