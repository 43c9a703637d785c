/*
 * Computes the discount over an order's products and shows it in the default currency, flagging a
 * zero total.
 */
package com.telravia.mobile.presentation.main.orders.selectablefields

import com.telravia.mobile.presentation.app.utils.format
import android.content.Context
import android.text.style.ForegroundColorSpan
import com.telravia.mobile.presentation.main.previewfields.toDashIfBlank
import com.telravia.mobile.model.order.Order
import java.util.Locale
import kotlin.jvm.functions.Function6

internal object ProductsDiscountPreview : Function6<Order.Set2, String, Context, Locale, Boolean, ForegroundColorSpan, Any?> {

    /**
     * A product is summed only when its status has cancelStatus exactly false and both
     * discountTotal and quantity are set. Each adds discountTotal.amount times quantity, so 10.0 x
     * 2 plus 5.0 x 1 gives 25.0.
     */
    override fun invoke(
        data: Order.Set2,
        defaultCurrencyCode: String,
        context: Context,
        locale: Locale,
        isFixedLengthPreview: Boolean,
        dashColor: ForegroundColorSpan
    ): CharSequence? {
        // Total discount over the products that are not cancelled
        val discount = data
            .orderProducts
            ?.edges
            ?.map { it.node }
            ?.filter { it?.status?.cancelStatus == false && it?.discountTotal != null && it?.quantity != null }
            ?.map { (it?.discountTotal?.amount ?: 0.0) * (it?.quantity ?: 0.0) }
            ?.reduceOrNull { acc, d -> acc + d }
            ?: 0.0
        // No qualifying products, or missing edges, leave 0.0, which is still formatted and sets
        // the flag.
        return toDashIfBlank(discount.format(defaultCurrencyCode, 2), dashColor, discount == 0.0)
    }
}
