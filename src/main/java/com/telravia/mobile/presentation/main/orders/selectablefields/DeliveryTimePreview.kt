package com.telravia.mobile.presentation.main.orders.selectablefields

import android.content.Context
import android.text.style.ForegroundColorSpan
import com.telravia.mobile.presentation.main.previewfields.toDashIfBlank
import com.telravia.core.android.toLocalizedString
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.order.delivery.TimeInterval
import java.util.Locale
import kotlin.jvm.functions.Function6

internal object DeliveryTimePreview : Function6<Order.Set2, String, Context, Locale, Boolean, ForegroundColorSpan, Any?> {

    override fun invoke(
        data: Order.Set2,
        defaultCurrencyCode: String,
        context: Context,
        locale: Locale,
        isFixedLengthPreview: Boolean,
        dashColor: ForegroundColorSpan
    ): CharSequence? {
        return toDashIfBlank(
            data.deliveryTime?.run {
                // The delivery time's custom value is mapped to isCustom. The Context is needed to
                // build the localized string. A null deliveryTime passes null text, and the last
                // flag is always false.
                TimeInterval(
                    isCustom = custom,
                    from = from,
                    to = to,
                ).toLocalizedString(context)
            },
            dashColor, false
        )
    }
}
