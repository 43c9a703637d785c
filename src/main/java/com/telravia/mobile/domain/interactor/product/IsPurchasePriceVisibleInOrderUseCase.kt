package com.telravia.mobile.domain.interactor.product

import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.repository.SettingsRepository
import com.telravia.mobile.model.settings.SettingsPurchasePriceInOrder

/** Whether the purchase price of order products is shown, as the account's settings say. */
class IsPurchasePriceVisibleInOrderUseCase(
    private val settingsRepository: SettingsRepository,
    val isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
) {
    fun execute(): Boolean = settingsRepository.settings?.purchasePriceInOrder == SettingsPurchasePriceInOrder.YES
}
