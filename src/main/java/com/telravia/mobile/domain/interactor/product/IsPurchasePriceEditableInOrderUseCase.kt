package com.telravia.mobile.domain.interactor.product

import com.telravia.mobile.domain.repository.SettingsRepository
import com.telravia.mobile.model.settings.SettingsPurchasePriceInOrder
import com.telravia.mobile.model.settings.SettingsYesNo

/**
 * Two account-setting checks share this class; [classId] picks one:
 * 0 — may managers set the purchase price of order products;
 * 1 — are customers' legal details shown (legal customers allowed).
 * A setting not loaded yet counts as no.
 */
class IsPurchasePriceEditableInOrderUseCase(
    private val settingsRepository: SettingsRepository,
    private val classId: Int,
) {
    fun execute(): Boolean {
        val settings = settingsRepository.settings
        return when (classId) {
            0 -> settings?.purchasePriceInOrder == SettingsPurchasePriceInOrder.YES
            else -> settings?.allowLegalCustomer == SettingsYesNo.YES
        }
    }
}
