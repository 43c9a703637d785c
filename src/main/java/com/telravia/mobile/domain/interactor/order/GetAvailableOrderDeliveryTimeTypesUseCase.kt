package com.telravia.mobile.domain.interactor.order

import com.telravia.mobile.domain.interactor.MergedUseCase
import com.telravia.mobile.domain.repository.SettingsRepository
import com.telravia.mobile.model.order.delivery.CustomRangeType
import com.telravia.mobile.model.order.delivery.CustomValueType
import com.telravia.mobile.model.order.delivery.ExactTimeType
import com.telravia.mobile.model.order.delivery.OrderDeliveryTimeType
import com.telravia.mobile.model.order.delivery.SettingsRangeType
import com.telravia.mobile.model.settings.SettingsYesNo

/**
 * The ways an order's delivery time may be given, as the account's settings allow: each active
 * configured range, then an exact time, a custom range and a custom value where switched on.
 */
class GetAvailableOrderDeliveryTimeTypesUseCase(
    private val settingsRepository: SettingsRepository,
    private val getSettingsDeliveryTimeRangesUseCase: MergedUseCase,
) {
    fun execute(): List<OrderDeliveryTimeType> {
        val settings = settingsRepository.settings
        return buildList {
            getSettingsDeliveryTimeRangesUseCase.execute().forEach { add(SettingsRangeType(it)) }
            if (settings?.deliveryTimeExactTime == SettingsYesNo.YES) add(ExactTimeType)
            if (settings?.deliveryTimeCustomRange == SettingsYesNo.YES) add(CustomRangeType)
            if (settings?.deliveryTimeCustomValue == SettingsYesNo.YES) add(CustomValueType)
        }
    }
}
