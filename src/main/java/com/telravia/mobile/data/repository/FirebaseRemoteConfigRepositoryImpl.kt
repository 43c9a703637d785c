package com.telravia.mobile.data.repository

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.FirebaseRemoteConfigRepository
import com.telravia.mobile.domain.repository.FirebaseRemoteConfigRepository.RemoteConfig
import com.telravia.mobile.domain.repository.FirebaseRemoteConfigRepository.RemoteStringConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Reads the flags and texts from Remote Config under their enum names. The values are fetched and
 * activated once on creation; the observed flags change when that activation brings new values.
 */
class FirebaseRemoteConfigRepositoryImpl(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val logExceptionUseCase: LogExceptionUseCase,
) : FirebaseRemoteConfigRepository {

    private val configFlows = RemoteConfig.values().associateWith { MutableStateFlow(readConfig(it)) }

    init {
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            val exception = task.exception
            if (exception != null) {
                logExceptionUseCase.log(exception)
            }
            configFlows.forEach { (config, flow) -> flow.value = readConfig(config) }
        }
    }

    private fun readConfig(config: RemoteConfig): Boolean = try {
        firebaseRemoteConfig.getBoolean(config.name)
    } catch (exception: IllegalArgumentException) {
        // A value that is no boolean turns the feature off.
        logExceptionUseCase.log(exception)
        false
    }

    override fun isConfigEnabled(config: RemoteConfig): Boolean = readConfig(config)

    override fun observeConfig(config: RemoteConfig): Flow<Boolean> = configFlows.getValue(config)

    override fun getStringConfig(config: RemoteStringConfig): String = firebaseRemoteConfig.getString(config.name)
}
