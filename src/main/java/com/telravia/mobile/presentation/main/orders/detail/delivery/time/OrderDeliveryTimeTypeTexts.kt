package com.telravia.mobile.presentation.main.orders.detail.delivery.time

import android.content.Context
import com.telravia.mobile.R
import com.telravia.mobile.model.order.delivery.CustomRangeType
import com.telravia.mobile.model.order.delivery.CustomValueType
import com.telravia.mobile.model.order.delivery.ExactTimeType
import com.telravia.mobile.model.order.delivery.OrderDeliveryTimeType
import com.telravia.mobile.model.order.delivery.SettingsRangeType

/**
 * The text a delivery time type shows in the type drop-down: a configured range as "from – to"
 * (an end the settings leave out stays empty), the other types by their name.
 */
fun OrderDeliveryTimeType.toLocalizedString(context: Context): String = when (this) {
    is SettingsRangeType -> context.getString(
        R.string.order_delivery_time_type_range,
        deliveryTimeRange.from.orEmpty(),
        deliveryTimeRange.to.orEmpty(),
    )
    ExactTimeType -> context.getString(R.string.order_delivery_time_type_exact)
    CustomRangeType -> context.getString(R.string.order_delivery_time_type_custom_range)
    CustomValueType -> context.getString(R.string.order_delivery_time_type_custom_value)
}
