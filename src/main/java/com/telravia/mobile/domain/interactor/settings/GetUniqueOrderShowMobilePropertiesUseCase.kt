package com.telravia.mobile.domain.interactor.settings

import com.telravia.mobile.domain.repository.SettingsRepository

/** The order properties the account shows in the app, each once, in their order. */
class GetUniqueOrderShowMobilePropertiesUseCase(private val settingsRepository: SettingsRepository) {

    fun execute(): List<String> = settingsRepository.settings?.orderShowMobileProperties.orEmpty().distinct()
}
