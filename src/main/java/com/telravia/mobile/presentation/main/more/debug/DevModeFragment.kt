/*
 * Builds a developer screen from the view model and its repositories. The screen has a push-token
 * row with a copy icon, a dev-topic subscription switch, a notifications warning, a sync button,
 * and switch lists for RemoteConfig values, allowed actions and dev boolean configs, plus a live
 * list of all shared preferences. onViewCreated first creates and tags each dynamic switch, then
 * attaches LiveData observers that find those switches by tag, so that order must hold. Toggles
 * write straight into DevModeRepositoryImpl's preferences and flows, so the view model's
 * repositories must really be the Impl classes or the casts throw.
 */
package com.telravia.mobile.presentation.main.more.debug

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telravia.mobile.model.settings.AllSharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.getSystemService
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.data.repository.DevModeRepositoryImpl
import com.telravia.mobile.data.repository.PushTokenRepositoryImpl
import com.telravia.mobile.databinding.FragmentDevModeBinding
import com.telravia.mobile.domain.repository.FirebaseRemoteConfigRepository.RemoteConfig
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.app.view.block.PropertyBlockView
import com.telravia.mobile.presentation.app.view.refactor.TelraviaSwitchLayout
import com.telravia.mobile.presentation.intent.IntentLauncher
import com.telravia.mobile.presentation.login.welcome.Hilt_WelcomeFragment
import javax.inject.Inject
import kotlinx.coroutines.launch

class DevModeFragment : Hilt_WelcomeFragment(8) {


    @Inject
    lateinit var intentLauncher: IntentLauncher

    /**
     * Assigned in onCreateView and read throughout onViewCreated, so it must be set before
     * onViewCreated runs; the private setter leaves only this fragment able to replace it.
     */
    var binding: FragmentDevModeBinding by viewBindings()
        private set
    val model: DevModeVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment's container attaches the returned root
        // itself.
        binding = FragmentDevModeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().setTitle(requireContext().getString(R.string.dev_mode_label))

        binding.pbvFirebaseToken.apply {
            // The token is read once from the settings preferences and is null when none is
            // stored; the copy icon copies this same captured value, so a later token change shows
            // only after the view is rebuilt.
            val token = (model.pushTokenRepository as PushTokenRepositoryImpl)
                .settingsSharedPreferences.getString("settings.pushToken", null)
            setText(token)
            setIconOnClickListener {
                requireContext().getSystemService<ClipboardManager>()
                    ?.setPrimaryClip(
                        ClipData.newPlainText(
                            "firebase_messaging_token",
                            token
                        )
                    )
            }
        }

        binding.swlFirebaseSubscribeToDevTopic.apply {
            // The stored subscription state is applied before the listener below is attached, so
            // restoring it cannot call subscribe or unsubscribe.
            setCheckedQuietly(
                (model.devModeRepository as DevModeRepositoryImpl)._isDevTopicSubscribedFlow.value
            )
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    model.subscribeToDevTopic()
                } else {
                    model.unsubscribeFromDevTopic()
                }
            }
        }

        binding.svNotifications.apply {
            // Evaluated once at view creation: the row is visible only while notifications are
            // disabled and does not update if the user enables them elsewhere.
            visibility =
                if (!model.notificationsHelper.areNotificationsEnabled()) View.VISIBLE else View.GONE
            setSpanOnClickListener { model.navigateToNotificationsSettings() }
        }

        binding.btnSyncWithFirebase.setOnClickListener { model.syncWithFirebaseAsync() }

        // One switch per RemoteConfig value, tagged with that enum value so the observers added
        // below can look it up; a toggle writes the flag through setRemoteConfigFlag.
        RemoteConfig.values().forEach { config ->
            binding.llRemoteConfig.addView(
                TelraviaSwitchLayout(requireContext(), null).apply {
                    // Each dynamically built row gets a unique id, since none of them comes from
                    // the layout file.
                    id = View.generateViewId()
                    tag = config
                    setLabel(config.name)
                    setOnCheckedChangeListener { _, isChecked ->
                        (model.devModeRepository as DevModeRepositoryImpl)
                            .setRemoteConfigFlag(config, isChecked)
                    }
                },
                layoutParams
            )
        }

        // This must run after the loop above: each key has to match a tagged switch, otherwise
        // view is null and the observer throws the first time it fires.
        model.mapRemoteConfigsLiveData.forEach { (key, liveData) ->
            val view = binding.llRemoteConfig.findViewWithTag<TelraviaSwitchLayout>(key)
            liveData.observe(viewLifecycleOwner) { view.setCheckedQuietly(it) }
        }

        (model.devModeRepository as DevModeRepositoryImpl).allActions.forEach { action ->
            binding.llAllowedActions.addView(
                TelraviaSwitchLayout(requireContext(), null).apply {
                    id = View.generateViewId()
                    tag = action
                    setLabel(action.name)
                    setDescription(action.className)
                    setOnCheckedChangeListener { _, isChecked ->
                        val devModeRepository = model.devModeRepository as DevModeRepositoryImpl
                        val editor = devModeRepository.devSharedPreferences.edit()
                        editor.putBoolean(action.preferencesKey, isChecked)
                        // The flow is updated before commit, so collectors see the new value
                        // before the write is saved; the !! requires every action from allActions
                        // to have an entry in this map.
                        devModeRepository._mapAllowedIActionFlows[action]!!.value = isChecked
                        editor.commit()
                    }
                },
                layoutParams
            )
        }

        model.mapAllowedActionsLiveData.forEach { (action, liveData) ->
            if (action == action.unknownFallback) return@forEach
            val view = binding.llAllowedActions.findViewWithTag<TelraviaSwitchLayout>(action)
            liveData.observe(viewLifecycleOwner) { view.setCheckedQuietly(it) }
        }

        // Collection runs only while the view is at least STARTED; it is cancelled on stop and
        // restarts from a fresh collect on each start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                model.allSharedPreferencesFlow.collect { sharePrefs ->
                    binding.llAllSharedPreferences.apply {
                        // Each emission rebuilds the whole list, and clearing first stops rows
                        // from piling up across emissions.
                        removeAllViews()
                        sharePrefs.forEach { entry ->
                            addView(
                                PropertyBlockView(requireContext()).apply {
                                    label = entry.key
                                    // A null value is shown as empty text, but the copy icon below
                                    // passes entry.value?.toString(), so the clipboard gets null
                                    // rather than an empty string.
                                    setText(entry.value?.toString() ?: "")
                                    setIconOnClickListener {
                                        requireContext().getSystemService<ClipboardManager>()
                                            ?.setPrimaryClip(
                                                ClipData.newPlainText(
                                                    entry.key,
                                                    entry.value?.toString()
                                                )
                                            )
                                    }
                                },
                                layoutParams
                            )
                        }
                    }
                }
            }
        }

        // The listeners write back into this same map, but only on later toggles, never while this
        // loop is iterating.
        for (entry in model.mapDevConfig) {
            val config = entry.key
            binding.llDevSharedPreferences.addView(
                TelraviaSwitchLayout(requireContext(), null).apply {
                    id = View.generateViewId()
                    setLabel(config.name)
                    setDescription(config.preferencesKey)
                    // The saved state is applied before the listener is attached, so building the
                    // row writes nothing to preferences.
                    setCheckedQuietly(entry.value)
                    setOnCheckedChangeListener { _, isChecked ->
                        model.mapDevConfig[config] = isChecked
                        (model.devModeRepository as DevModeRepositoryImpl).devSharedPreferences.edit()
                            .putBoolean(config.preferencesKey, isChecked)
                            .commit()
                    }
                },
                layoutParams
            )
        }
    }

    /** A boolean preference's switch was toggled: the preference takes the new state. */
    fun onPreferenceCheckedChange(preference: AllSharedPreferences, isChecked: Boolean) {
        // The same call that the listener's branch 10 makes for an AllSharedPreferences entry.
        model.setRemoteConfig(preference, isChecked)
    }

    /** A preference's delete icon was tapped: it is removed and the list is drawn again. */
    fun onPreferenceDeleteClick(preference: AllSharedPreferences, view: PropertyBlockView) {
        model.deletePreference(preference)
    }

    /** A value too long for its row is shown whole in a dialog. */
    fun onPreferenceShowClick(preference: AllSharedPreferences, value: String) {
        // A null positive listener makes OK only dismiss the dialog.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(preference.key)
            .setMessage(value)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    companion object {

        /**
         * A single instance is passed to every row added by this fragment (full width, height
         * wrapping content), and being in the companion it is shared by all instances.
         */
        val layoutParams =
            LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
            )

    }

}
