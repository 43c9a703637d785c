/*
 * Answers synchronously from the settings property the settings repository holds at the time of
 * the call.
 */
package com.telravia.mobile.domain.interactor

import com.telravia.mobile.domain.repository.DevModeRepository
import com.telravia.mobile.domain.repository.SettingsRepository

/** Whether the account may send WhatsApp Business template mailings. */
class WabaMailingAvailableUseCase(
    private val settingsRepository: SettingsRepository,
    @Suppress("unused") private val devModeRepository: DevModeRepository,
) {
    /**
     * Settings not loaded yet, or a null flag, give false through the == true comparison.
     */
    fun execute(): Boolean =
        settingsRepository.settings?.wabaMailingAvailable == true
}
