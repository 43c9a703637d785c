/*
 * Shows the notification settings as a list of type groups, plus a button that leads to a more
 * detailed settings screen. The layout is inflated here, and its RecyclerView and an adapter are
 * handed to the generic base fragment. The view model holds all selection state and is registered
 * for every fragment result key. The fragment observes the model's initList event.
 */
package com.telravia.mobile.presentation.main.more.notifications.settings

import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telravia.core.android.recyclerview.adapter.SimpleAdapter
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentNotificationsSettingsBinding
import com.telravia.mobile.model.push.NotificationTypeGroup
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.main.more.notifications.settings.base.AbstractNotificationsSettingsFragment
import com.telravia.mobile.presentation.main.more.notifications.settings.models.NotificationsSettingsGroup
import com.telravia.mobile.presentation.main.more.notifications.settings.models.NotificationsSettingsViewBinder
import com.telravia.mobile.presentation.main.news.EventObserver
import com.telravia.mobile.presentation.main.extras.ExtrasFragmentClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationsSettingsFragment :
    AbstractNotificationsSettingsFragment<NotificationsSettingsGroup, NotificationTypeGroup>() {

    /**
     * Set in onCreateView, so getters that read it, such as rvSettings, only work after that.
     */
    private var binding by viewBindings<FragmentNotificationsSettingsBinding>()
    override val model: NotificationsSettingsVM by viewModels()
    override val titleId: Int = R.string.notifications_settings
    override val rvSettings: RecyclerView get() = binding.rvSettings

    /**
     * A new descriptor with a fixed scene name is built on each read.
     */
    override val sceneDesc: AnalyticsSceneDesc get() {
        return AnalyticsSceneDesc("notification-settings")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding =
            FragmentNotificationsSettingsBinding.inflate(inflater, container, false)
        // Stored before returning, so that onViewCreated and the base class can reach the views
        // through binding.
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the model for each RequestKey value, tied to the view lifecycle, so results
        // stop reaching it once the view is destroyed.
        parentFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            NotificationsSettingsVM.RequestKey.values(),
            model
        )
        binding.bttnToExtendedSettings.setOnClickListener {
            openNotificationsChannelsSettings()
        }
        // initList fires after a SORTING result has reloaded the model's sets. Observing with
        // viewLifecycleOwner keeps the observer from outliving the view.
        model.initList.observe(viewLifecycleOwner, EventObserver(9, this))
    }

    /** The type-by-type settings open in place of this screen. */
    private fun openNotificationsChannelsSettings() {
        ExtrasFragmentClickListener(23, this).onClick(binding.bttnToExtendedSettings)
    }

    /**
     * Toggles go straight to the model, which owns the disabled-item state; rows read their
     * (partial) selection from it. [enabledColor] is the number of rows, as the base passes it.
     */
    override fun setupAdapter(enabledColor: Int): ListAdapter<Any, *> {
        return SimpleAdapter(
            NotificationsSettingsViewBinder(
                model::onItemClick,
                model::isItemSelected,
                { group: NotificationTypeGroup -> model.partiallySelectedGroups[group] },
                enabledColor
            )
        )
    }
}
