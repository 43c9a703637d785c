/*
 * Produces the preview text for the delivery region of an order, read from its deliveryAddress and
 * passed with dashSpan to toDashIfBlank.
 */
package com.telravia.mobile.presentation.main.orders.selectablefields

import android.content.Context
import android.text.style.ForegroundColorSpan
import com.telravia.mobile.presentation.main.previewfields.toDashIfBlank
import com.telravia.mobile.model.order.Order
import kotlin.jvm.functions.Function6
import kotlin.jvm.internal.Lambda
import java.util.Locale

class DeliveryRegionPreview : Lambda<CharSequence?>(6), Function6<Order.Set2, String, Context,
        Locale, Boolean,
        ForegroundColorSpan, CharSequence?> {

    /**
     * A null deliveryAddress and a null region both pass null through the safe call; the third
     * argument is fixed at false.
     */
    override fun invoke(
        order: Order.Set2, defaultCurrencyCode: String, context: Context, locale: Locale, flag: Boolean,
        dashSpan: ForegroundColorSpan,
    ) = toDashIfBlank(order.deliveryAddress?.region, dashSpan, false)
}
