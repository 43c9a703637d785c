package com.telravia.mobile.domain.repository

import com.telravia.mobile.domain.repository.FirebaseRemoteConfigRepository.RemoteConfig
import com.telravia.mobile.model.debug.DevBooleanConfig
import com.telravia.mobile.model.other.IAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Developer switches: forced states, remote config overrides and allowed actions. */
interface DevModeRepository {
    fun isDevModeEnabled(): Boolean

    val isDevModeEnabledFlow: MutableStateFlow<Boolean>

    /** Whether [devBooleanConfig] is on; always false while dev mode is off. */
    fun isConfigEnabled(devBooleanConfig: DevBooleanConfig): Boolean

    /** The override of each remote config flag. */
    val mapRemoteConfigFlows: Map<RemoteConfig, StateFlow<Boolean>>

    fun setRemoteConfigFlag(remoteConfig: RemoteConfig, flag: Boolean)

    /** Whether each action is allowed while dev mode is on. */
    val mapAllowedIActionFlows: Map<IAction, StateFlow<Boolean>>

    fun getAllowedActionFlag(action: IAction): Boolean

    fun toggleFirebaseDevTopicSubscription(to: Boolean)

    fun clearDevModeSettings()
}