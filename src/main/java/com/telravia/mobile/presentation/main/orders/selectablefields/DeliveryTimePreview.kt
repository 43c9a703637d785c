package com.telravia.mobile.presentation.main.orders.selectablefields

import android.content.Context
import android.text.style.ForegroundColorSpan
import com.telravia.mobile.presentation.main.previewfields.toDashIfBlank
import com.telravia.core.android.StringKt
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
                // The delivery time is copied into a TimeInterval. The Context is needed to
                // build the localized string. A null deliveryTime passes null text, and the last
                // flag is always false.
                StringKt.toLocalizedString(TimeInterval(
                    custom = custom,
                    from = from,
                    to = to,
                ), context)
            },
            dashColor, false
        )
    }
}
