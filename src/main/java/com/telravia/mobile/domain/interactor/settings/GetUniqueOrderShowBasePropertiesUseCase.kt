package com.telravia.mobile.domain.interactor.settings

import com.telravia.mobile.domain.repository.SettingsRepository

/** The order properties the account shows on the order card, each once, in their order. */
class GetUniqueOrderShowBasePropertiesUseCase(private val settingsRepository: SettingsRepository) {

    fun execute(): List<String> = settingsRepository.settings?.orderShowBaseProperties.orEmpty().distinct()
}
