package com.telravia.mobile.domain.interactor.config

import com.telravia.mobile.domain.repository.DevModeRepository
import com.telravia.mobile.domain.repository.FirebaseRemoteConfigRepository
import com.telravia.mobile.domain.repository.FirebaseRemoteConfigRepository.RemoteConfig

/**
 * Whether a remote config flag is on: as Remote Config has it, or switched on in dev mode.
 */
class IsFirebaseConfigEnabledUseCase(
    private val firebaseRemoteConfigRepository: FirebaseRemoteConfigRepository,
    private val devModeRepository: DevModeRepository,
) {
    fun execute(config: RemoteConfig): Boolean =
        firebaseRemoteConfigRepository.isConfigEnabled(config) ||
            devModeRepository.isDevModeEnabled() && devModeRepository.mapRemoteConfigFlows[config]?.value == true
}
