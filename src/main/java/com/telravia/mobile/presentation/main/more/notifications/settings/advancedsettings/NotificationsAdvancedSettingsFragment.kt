package com.telravia.mobile.presentation.main.more.notifications.settings.advancedsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telravia.core.android.recyclerview.adapter.CompositeAdapter
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentNotificationsSettingsBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.main.more.notifications.settings.advancedsettings.models.AdvancedSettings
import com.telravia.mobile.presentation.main.more.notifications.settings.advancedsettings.models.`AdvancedSettings$Group`
import com.telravia.mobile.presentation.main.more.notifications.settings.advancedsettings.models.`AdvancedSettings$Item`
import com.telravia.mobile.presentation.main.more.notifications.settings.advancedsettings.models.AdvancedSettingsGroupViewBinder
import com.telravia.mobile.presentation.main.more.notifications.settings.advancedsettings.models.AdvancedSettingsItemViewBinder
import com.telravia.mobile.presentation.main.more.notifications.settings.advancedsettings.models.NotificationsSettingsItem
import com.telravia.mobile.presentation.main.more.notifications.settings.base.AbstractNotificationsSettingsFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * The push settings type by type: each group's header with its CRM and chat notification types,
 * each turned on or off alone. Opened from the group settings (NotificationsSettingsFragment).
 * Like its sibling it injects nothing of its own: SimpleAnalyticsFragment's attach does the
 * injecting and the Hilt view-model factory builds [model].
 */
@AndroidEntryPoint
class NotificationsAdvancedSettingsFragment :
    AbstractNotificationsSettingsFragment<AdvancedSettings, NotificationsSettingsItem>() {

    private var binding by viewBindings<FragmentNotificationsSettingsBinding>()
    override val model: NotificationsAdvancedSettingsVM by viewModels()
    override val titleId: Int = R.string.more_notifications_advanced_settings
    override val rvSettings: RecyclerView get() = binding.rvSettings

    override val sceneDesc: AnalyticsSceneDesc get() = AnalyticsSceneDesc("notification-advanced-settings")

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentNotificationsSettingsBinding.inflate(inflater, container, false)
        // rvSettings reads the property, so it is set before the base's onViewCreated runs.
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is already the type-by-type screen.
        binding.bttnToExtendedSettings.isVisible = false
        // A failed save puts the last saved state back in the model, so the switches are redrawn.
        model.isSaveFailed.observe(viewLifecycleOwner) { failed ->
            if (failed) _adapter?.notifyDataSetChanged()
        }
    }

    override fun setupAdapter(size: Int): ListAdapter<Any, *> = CompositeAdapter(
        `AdvancedSettings$Group`::class.java to AdvancedSettingsGroupViewBinder.INSTANCE,
        `AdvancedSettings$Item`::class.java to AdvancedSettingsItemViewBinder(model::onItemClick, model::isItemSelected),
    )

    companion object {
        /** The screen with its model's [args] under the key the model reads. */
        @JvmStatic
        fun newInstance(args: NotificationsAdvancedSettingsVM.Args): NotificationsAdvancedSettingsFragment =
            NotificationsAdvancedSettingsFragment().apply { arguments = bundleOf("args" to args) }
    }
}
