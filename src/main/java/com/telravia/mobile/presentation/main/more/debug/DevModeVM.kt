package com.telravia.mobile.presentation.main.more.debug

import com.telravia.mobile.model.other.IAction
import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.Settings
import androidx.lifecycle.LiveData
import com.telravia.mobile.data.repository.DevModeRepositoryImpl
import com.telravia.mobile.model.settings.AllSharedPreferences
import com.telravia.mobile.presentation.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.DevModeRepository
import com.telravia.mobile.domain.repository.PushTokenRepository
import com.telravia.mobile.model.debug.DevBooleanConfig
import com.telravia.mobile.presentation.fcm.helpers.notification.NotificationsHelper
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class DevModeVM @Inject constructor(
    val notificationsHelper: NotificationsHelper,
    val devModeRepository: DevModeRepository,
    val pushTokenRepository: PushTokenRepository,
    leuc: LogExceptionUseCase
) : BaseViewModel(leuc) {
    /**
     * This snapshot is read once, when the VM is created, and holds one entry per DevBooleanConfig
     * value. It does not follow later repository changes unless entries are written back into it.
     */
    val mapDevConfig: MutableMap<DevBooleanConfig, Boolean> =
        DevBooleanConfig.values()
            .associateWith {
                devModeRepository.isConfigEnabled(it)
            }
            .toMutableMap()

    val mapRemoteConfigsLiveData =
        devModeRepository.mapRemoteConfigFlows.mapValues {
            // Each LiveData collects in viewModelScope, so collection ends when the VM is cleared.
            // The keys match the repository map.
            it.value.asLiveData(viewModelScope.coroutineContext)
        }

    val mapAllowedActionsLiveData: Map<IAction, LiveData<Boolean>> =
        devModeRepository.mapAllowedIActionFlows.mapValues {
            it.value.asLiveData(viewModelScope.coroutineContext)
        }

    /**
     * This stays an empty list until a value is assigned.
     */
    val allSharedPreferencesStateFlow: MutableStateFlow<List<Map.Entry<String, Any?>>> =
        MutableStateFlow(emptyList())
    val allSharedPreferencesFlow by lazy {
        allSharedPreferencesStateFlow.asStateFlow()
    }

    /** Subscribes this device to the Firebase dev topic; the repository keeps the state. */
    fun subscribeToDevTopic() = devModeRepository.toggleFirebaseDevTopicSubscription(true)

    /** Unsubscribes this device from the Firebase dev topic. */
    fun unsubscribeFromDevTopic() = devModeRepository.toggleFirebaseDevTopicSubscription(false)

    private val devModeRepositoryImpl get() = devModeRepository as DevModeRepositoryImpl

    init {
        loadAllSharedPreferences()
    }

    /** Reads the app's settings preferences again into [allSharedPreferencesStateFlow]. */
    fun loadAllSharedPreferences() {
        allSharedPreferencesStateFlow.value = devModeRepositoryImpl.getAllSettingsPreferences()
    }

    /** A boolean preference of the list was switched: it is written, then the list is read again. */
    fun setRemoteConfig(preference: AllSharedPreferences, checked: Boolean) {
        devModeRepositoryImpl.setSettingsPreference(preference.key, checked)
        loadAllSharedPreferences()
    }

    /** A preference of the list is removed, then the list is read again. */
    fun deletePreference(preference: AllSharedPreferences) {
        devModeRepositoryImpl.removeSettingsPreference(preference.key)
        loadAllSharedPreferences()
    }

    /** The remote config overrides take Firebase's current values, off the main thread. */
    fun syncWithFirebaseAsync() = launchWithExceptionHandler {
        withContext(Dispatchers.IO) { devModeRepositoryImpl.syncRemoteConfigFlagsWithFirebase() }
    }

    /** Opens the system settings of the app's notifications. */
    fun navigateToNotificationsSettings() {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, App.APPLICATION.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            App.APPLICATION.startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            logExceptionUseCase.log(exception)
        }
    }

}
