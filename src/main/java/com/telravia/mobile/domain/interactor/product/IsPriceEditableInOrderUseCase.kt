package com.telravia.mobile.domain.interactor.product

import com.telravia.mobile.domain.repository.SettingsRepository
import com.telravia.mobile.model.settings.SettingsEditablePriceInOrder
import com.telravia.mobile.model.settings.SettingsYesNo

/**
 * Two account-setting checks share this class; [classId] picks one:
 * 0 — may managers change product prices in an order (also when only raising them is allowed);
 * 1 — are a customer's connections to corporate customers shown (corporate customers allowed).
 * A setting not loaded yet counts as no.
 */
class IsPriceEditableInOrderUseCase(
    private val settingsRepository: SettingsRepository,
    private val classId: Int,
) {
    fun execute(): Boolean {
        val settings = settingsRepository.settings
        return when (classId) {
            0 -> settings?.editablePriceInOrder.let {
                it == SettingsEditablePriceInOrder.YES || it == SettingsEditablePriceInOrder.ONLY_INCREASE
            }
            else -> settings?.allowLegalCustomer == SettingsYesNo.YES
        }
    }
}
