package com.telravia.mobile.domain.interactor.order

import com.telravia.mobile.domain.interactor.MergedUseCase
import com.telravia.mobile.model.order.delivery.CustomRangeType
import com.telravia.mobile.model.order.delivery.CustomValueType
import com.telravia.mobile.model.order.delivery.ExactTimeType
import com.telravia.mobile.model.order.delivery.OrderDeliveryTimeType
import com.telravia.mobile.model.order.delivery.SettingsRangeType
import com.telravia.mobile.model.order.delivery.TimeInterval

/**
 * The type of an order's delivery time interval: a matching configured range, an exact time
 * (from equals to), a custom range or a custom value; null when the type is not available.
 */
class GetTimeIntervalOrderDeliveryTimeTypeUseCase(
    private val getSettingsDeliveryTimeRangesUseCase: MergedUseCase,
    private val getAvailableOrderDeliveryTimeTypesUseCase: GetAvailableOrderDeliveryTimeTypesUseCase,
) {
    fun execute(timeInterval: TimeInterval): OrderDeliveryTimeType? {
        val from = timeInterval.from
        val to = timeInterval.to
        val type = if (from != null || to != null) {
            getSettingsDeliveryTimeRangesUseCase.execute()
                .firstOrNull { it.from == from && it.to == to }
                ?.let { SettingsRangeType(it) }
                ?: if (from == to) ExactTimeType else CustomRangeType
        } else if (timeInterval.custom != null) {
            CustomValueType
        } else {
            null
        }
        return type?.takeIf { it in getAvailableOrderDeliveryTimeTypesUseCase.execute() }
    }
}
