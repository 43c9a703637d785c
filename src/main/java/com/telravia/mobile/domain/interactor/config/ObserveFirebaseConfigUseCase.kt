/*
 * combine emits once all three flows have a value, and again on any change. distinctUntilChanged
 * drops equal results, so switching dev mode while the toggle is off emits nothing new.
 */
package com.telravia.mobile.domain.interactor.config

import com.telravia.mobile.domain.repository.DevModeRepository
import com.telravia.mobile.domain.repository.FirebaseRemoteConfigRepository
import com.telravia.mobile.domain.repository.FirebaseRemoteConfigRepository.RemoteConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/** [IsFirebaseConfigEnabledUseCase] as a flow: emits again when the flag or dev mode changes. */
class ObserveFirebaseConfigUseCase(
    private val firebaseRemoteConfigRepository: FirebaseRemoteConfigRepository,
    private val devModeRepository: DevModeRepository,
) {
    /**
     * A flag missing from the dev map gets a constant false flow, so combine still starts and
     * Remote Config alone decides the flag.
     */
    fun execute(config: RemoteConfig): Flow<Boolean> = combine(
        firebaseRemoteConfigRepository.observeConfig(config),
        devModeRepository.isDevModeEnabledFlow,
        devModeRepository.mapRemoteConfigFlows[config] ?: MutableStateFlow(false),
    ) { isEnabled, isDevModeEnabled, isEnabledInDevMode ->
        isEnabled || isDevModeEnabled && isEnabledInDevMode
    }.distinctUntilChanged()
}
