package com.telravia.mobile.domain.interactor.settings

import com.telravia.mobile.domain.repository.SettingsRepository

/** The order properties the account shows on the order card, each once, in their order. */
class GetUniqueOrderShowBasePropertiesUseCase(private val settingsRepository: SettingsRepository) {

    fun execute(): Set<String> = settingsRepository.settings?.orderShowBaseProperties.orEmpty().toCollection(LinkedHashSet())

    operator fun invoke(): Set<String> = execute()
}
