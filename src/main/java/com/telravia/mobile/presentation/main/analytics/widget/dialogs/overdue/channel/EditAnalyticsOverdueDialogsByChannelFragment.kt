/*
 * Settings screen for the overdue-dialogs-by-channel widget. It binds the switch type, its Hilt
 * view model, a description string and a preview widget view to the base edit fragment.
 * createInputs declares which input controls the screen shows and in what order.
 */
package com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.channel

import androidx.fragment.app.viewModels
import com.telravia.mobile.R
import com.telravia.mobile.model.analytics.AnalyticsSwitch
import com.telravia.mobile.presentation.main.analytics.base.BaseEditAnalyticsWidgetFragment.Period
import com.telravia.mobile.presentation.main.analytics.base.BaseEditCallsAnalyticsWidgetFragment.Manager
import dagger.hilt.android.AndroidEntryPoint
import kotlin.reflect.KClass

@AndroidEntryPoint
class EditAnalyticsOverdueDialogsByChannelFragment : Hilt_EditAnalyticsOverdueDialogsByChannelFragment<EditAnalyticsOverdueDialogsByChannelViewModel, AnalyticsSwitch.OverdueDialogsByChannel>() {

    override val switchClass: KClass<AnalyticsSwitch.OverdueDialogsByChannel> get() = AnalyticsSwitch.OverdueDialogsByChannel::class
    /**
     * Scoped to this fragment, so the edit state lasts across configuration changes for as long as
     * the fragment does.
     */
    override val model: EditAnalyticsOverdueDialogsByChannelViewModel by viewModels()
    override val widgetDescriptionResId: Int = R.string.analytics_edit_overdue_dialogs_by_channel_description

    /**
     * Lazy because requireContext only works once the fragment is attached. Created on first use,
     * it is then reused.
     */
    override val widgetView: AnalyticsOverdueDialogsByChannelView by lazy { AnalyticsOverdueDialogsByChannelView(requireContext()) }

    override fun createInputs() = listOf(
        Manager(2),
        Period(0),
        Period(1)
    )
}
