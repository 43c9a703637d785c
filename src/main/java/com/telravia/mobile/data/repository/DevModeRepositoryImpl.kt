/*
 * Keeps developer-mode switches: dev mode on or off, a Boolean override per remote config value,
 * an allow flag per user action and a Firebase dev topic subscription. Each switch is stored in
 * the dev preferences and mirrored in a StateFlow seeded lazily from them. Setters write both, and
 * clearing resets both to the seeding defaults. Action flags and config switches count only while
 * dev mode is on.
 */
package com.telravia.mobile.data.repository

import android.content.SharedPreferences
import com.google.firebase.messaging.FirebaseMessaging
import com.telravia.mobile.domain.repository.DevModeRepository
import com.telravia.mobile.domain.repository.FirebaseRemoteConfigRepository
import com.telravia.mobile.domain.repository.FirebaseRemoteConfigRepository.RemoteConfig
import com.telravia.mobile.model.customer.CustomerAction
import com.telravia.mobile.model.customer.CustomerCorporateAction
import com.telravia.mobile.model.debug.DevBooleanConfig
import com.telravia.mobile.model.order.OrderAction
import com.telravia.mobile.model.other.IAction
import com.telravia.mobile.model.task.TaskAction
import com.telravia.mobile.model.user.GrantedAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DevModeRepositoryImpl(
    private val settingsSharedPreferences: SharedPreferences,
    private val defaultSharedPreferences: SharedPreferences,
    val devSharedPreferences: SharedPreferences,
    private val firebaseRemoteConfigRepository: FirebaseRemoteConfigRepository
) :
    DevModeRepository {

    /**
     * Starting and reset value of dev mode; since it is false, dev mode starts off until a caller
     * sets the public flow.
     */
    val isDebug: Boolean = false

    /**
     * Every value of the five action enums except each UNKNOWN entry; these become the keys of the
     * allow-flag map, so an UNKNOWN action has no flag.
     */
    val allActions: ArrayList<IAction> = arrayListOf<IAction>().apply {
        addAll(OrderAction.values().filter { it != OrderAction.UNKNOWN })
        addAll(CustomerAction.values().filter { it != CustomerAction.UNKNOWN })
        addAll(CustomerCorporateAction.values().filter { it != CustomerCorporateAction.UNKNOWN })
        addAll(TaskAction.values().filter { it != TaskAction.UNKNOWN })
        addAll(GrantedAction.values().filter { it != GrantedAction.UNKNOWN })
    }

    val _isDevModeEnabled by lazy { MutableStateFlow<Boolean>(isDebug) }
    /**
     * The preference key is "KEY_REMOTE_CONFIG_" plus the value's string form, false when absent;
     * every RemoteConfig value is a key, so lookups always find an entry.
     */
    val _mapRemoteConfigFlows by lazy {
        RemoteConfig.values().associateWith {
            MutableStateFlow(
                devSharedPreferences.getBoolean(
                    "KEY_REMOTE_CONFIG_$it",
                    false
                )
            )
        }
    }
    /**
     * Unlike the config overrides, an action missing from the preferences counts as allowed.
     */
    val _mapAllowedIActionFlows by lazy {
        allActions.associateWith {
            MutableStateFlow(
                devSharedPreferences.getBoolean(
                    it.preferencesKey,
                    true
                )
            )
        }
    }
    val _isDevTopicSubscribedFlow by lazy {
        MutableStateFlow(
            devSharedPreferences.getBoolean(
                "KEY_IS_DEV_TOPIC_SUBSCRIBED",
                false
            )
        )
    }

    override fun isDevModeEnabled(): Boolean = _isDevModeEnabled.value

    /**
     * Assigning the lazy property here creates the dev-mode flow at construction, and callers get
     * it mutable, so they can switch dev mode on.
     */
    override val isDevModeEnabledFlow: MutableStateFlow<Boolean> = _isDevModeEnabled

    /**
     * Reads the preference directly, not a flow; a stored true still gives false while dev mode is
     * off.
     */
    override fun isConfigEnabled(devBooleanConfig: DevBooleanConfig): Boolean =
        isDevModeEnabled() && devSharedPreferences.getBoolean(
            devBooleanConfig.preferencesKey,
            false
        )

    /**
     * The flow changes before commit() runs, so collectors see the new value even if the
     * synchronous write then fails.
     */
    override fun setRemoteConfigFlag(remoteConfig: RemoteConfig, flag: Boolean) {
        devSharedPreferences
            .edit()
            .putBoolean("KEY_REMOTE_CONFIG_$remoteConfig", flag)
            .also { _mapRemoteConfigFlows[remoteConfig]!!.value = flag }
            .commit()
    }

    /**
     * Returns the in-memory flag, not a fresh preference read, and throws for any action outside
     * allActions, such as an UNKNOWN entry, but only while dev mode is on.
     */
    override fun getAllowedActionFlag(action: IAction): Boolean {
        return if (isDevModeEnabled()) {
            _mapAllowedIActionFlows[action]?.value
                ?: throw NullPointerException("Action: $action not found")
        } else false
    }

    /**
     * The Firebase tasks are not awaited, so the stored flag records the requested state, not a
     * confirmed one.
     */
    override fun toggleFirebaseDevTopicSubscription(to: Boolean) {
        if (to) FirebaseMessaging.getInstance().apply {
            subscribeToTopic(FirebaseManager.FIREBASE_DEV_TOPIC)
        } else FirebaseMessaging.getInstance().apply {
            unsubscribeFromTopic(FirebaseManager.FIREBASE_DEV_TOPIC)
        }
        devSharedPreferences
            .edit()
            .putBoolean(
                "KEY_IS_DEV_TOPIC_SUBSCRIBED",
                to
            )
            .also { _isDevTopicSubscribedFlow.value = to }
            .commit()
    }

    override val mapRemoteConfigFlows: Map<RemoteConfig, StateFlow<Boolean>>
        get() = _mapRemoteConfigFlows

    override val mapAllowedIActionFlows: Map<IAction, StateFlow<Boolean>>
        get() = _mapAllowedIActionFlows

    /** Every value the app keeps in its settings preferences, by key, for the dev screen. */
    fun getAllSettingsPreferences(): List<Map.Entry<String, Any?>> =
        settingsSharedPreferences.all.entries.sortedBy { it.key }

    /** Writes [value] under [key] in the settings preferences (a dev screen switch). */
    fun setSettingsPreference(key: String, value: Boolean) {
        settingsSharedPreferences.edit().putBoolean(key, value).commit()
    }

    /** Removes [key] from the settings preferences. */
    fun removeSettingsPreference(key: String) {
        settingsSharedPreferences.edit().remove(key).commit()
    }

    /** The remote config overrides take the values Firebase reports now. */
    fun syncRemoteConfigFlagsWithFirebase() {
        // Goes through setRemoteConfigFlag, so each config gets its own commit and its flow
        // updates too.
        RemoteConfig.values().forEach { setRemoteConfigFlag(it, firebaseRemoteConfigRepository.isConfigEnabled(it)) }
    }

    /** Forgets every developer switch and override; dev mode itself turns off. */
    override fun clearDevModeSettings() {
        devSharedPreferences.edit().clear().commit()
        // Each flow gets the default its seeding uses for a missing key, matching the now-empty
        // preferences.
        _isDevModeEnabled.value = isDebug
        _mapRemoteConfigFlows.values.forEach { it.value = false }
        _mapAllowedIActionFlows.values.forEach { it.value = true }
        _isDevTopicSubscribedFlow.value = false
    }
}
