package com.telravia.mobile.domain.interactor

import com.telravia.mobile.domain.repository.DevModeRepository
import com.telravia.mobile.domain.repository.SettingsRepository
import com.telravia.mobile.model.settings.SettingsYesNo

/**
 * Whether the CRM account is frozen (unpaid): the settings say so. A
 * frozen account can't create or edit orders, customers and tasks.
 */
class IsFrozenAccountUseCase(
    private val settingsRepository: SettingsRepository,
    @Suppress("unused") private val devModeRepository: DevModeRepository,
) {
    fun execute(): Boolean =
        settingsRepository.settings?.isFrozen == SettingsYesNo.YES
}
