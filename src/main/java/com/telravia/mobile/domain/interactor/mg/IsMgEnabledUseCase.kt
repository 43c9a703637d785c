package com.telravia.mobile.domain.interactor.mg

import com.telravia.mobile.domain.repository.DevModeRepository
import com.telravia.mobile.domain.repository.SettingsRepository

/** Whether the account has chats (the message gateway) switched on. */
class IsMgEnabledUseCase(
    private val settingsRepository: SettingsRepository,
    @Suppress("unused") private val devModeRepository: DevModeRepository,
) {
    fun execute(): Boolean =
        settingsRepository.settings?.mgSettings?.enabled == true
}
