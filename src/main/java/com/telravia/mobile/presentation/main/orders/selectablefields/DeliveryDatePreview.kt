/*
 * Shows an order's delivery date as a preview string: deliveryDate is formatted with toDate1String
 * and passed to toDashIfBlank with the dash colour and a false flag.
 */
package com.telravia.mobile.presentation.main.orders.selectablefields

import android.content.Context
import android.text.style.ForegroundColorSpan
import com.telravia.mobile.presentation.main.previewfields.toDashIfBlank
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.presentation.app.toDate1String
import java.util.Locale
import kotlin.jvm.functions.Function6

internal object DeliveryDatePreview : Function6<Order.Set2, String, Context, Locale, Boolean, ForegroundColorSpan, Any?> {

    override fun invoke(
        data: Order.Set2,
        defaultCurrencyCode: String,
        context: Context,
        locale: Locale,
        isFixedLengthPreview: Boolean,
        dashColor: ForegroundColorSpan
    ): CharSequence? {
        // A missing delivery date skips formatting and passes null text.
        return toDashIfBlank(data.deliveryDate?.toDate1String(), dashColor, false)
    }
}
