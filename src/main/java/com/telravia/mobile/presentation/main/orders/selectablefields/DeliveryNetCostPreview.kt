package com.telravia.mobile.presentation.main.orders.selectablefields

import com.telravia.mobile.presentation.app.utils.format
import android.content.Context
import android.text.style.ForegroundColorSpan
import com.telravia.mobile.presentation.main.previewfields.toDashIfBlank
import com.telravia.mobile.model.order.Order
import kotlin.jvm.functions.Function6
import kotlin.jvm.internal.Lambda
import java.util.Locale

class DeliveryNetCostPreview : Lambda<CharSequence?>(6), Function6<Order.Set2, String, Context,
        Locale, Boolean,
        ForegroundColorSpan, CharSequence?> {

    /**
     * A null deliveryNetCost skips Extensions.format and passes null on. A net cost of zero is still
     * formatted. The third argument is always false here.
     */
    override fun invoke(
        order: Order.Set2, defaultCurrencyCode: String, context: Context, locale: Locale, flag: Boolean,
        dashSpan: ForegroundColorSpan,
    ) = toDashIfBlank(
        order.deliveryNetCost?.let { it.format(defaultCurrencyCode) }, dashSpan, false
    )
}
