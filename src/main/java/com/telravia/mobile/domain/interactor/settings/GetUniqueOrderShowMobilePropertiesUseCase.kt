package com.telravia.mobile.domain.interactor.settings

import com.telravia.mobile.domain.repository.SettingsRepository

/** The order properties the account shows in the app, each once, in their order. */
class GetUniqueOrderShowMobilePropertiesUseCase(private val settingsRepository: SettingsRepository) {

    fun execute(): Set<String> = settingsRepository.settings?.orderShowMobileProperties.orEmpty().toCollection(LinkedHashSet())

    operator fun invoke(): Set<String> = execute()
}
