package com.telravia.mobile.presentation.main.more.debug

import android.widget.CompoundButton
import com.telravia.mobile.data.repository.DevModeRepositoryImpl
import com.telravia.mobile.domain.repository.FirebaseRemoteConfigRepository.RemoteConfig
import com.telravia.mobile.model.customer.subscription.CustomerSubscription
import com.telravia.mobile.model.customfield.CustomField
import com.telravia.mobile.model.debug.DevBooleanConfig
import com.telravia.mobile.model.other.IAction
import com.telravia.mobile.model.push.NotificationsSettingsType
import com.telravia.mobile.model.settings.AllSharedPreferences
import com.telravia.mobile.presentation.app.view.filters.FilterTemplateChips
import com.telravia.mobile.presentation.main.analytics.base.BaseOrderLegendViewBinder
import com.telravia.mobile.presentation.main.analytics.model.IChartWithLegendData
import com.telravia.mobile.presentation.main.analytics.widget.calls.manager.model.CallsByManagerLegendEntity
import com.telravia.mobile.presentation.main.analytics.widget.calls.type.model.CallsByTypeLegendEntity
import com.telravia.mobile.presentation.main.analytics.widget.dialogs.conversion.model.DlgConversionLegendEntity
import com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.channel.model.OverdueDialogsByChannelLegendEntity
import com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.channel.viewbinder.AnalyticsOverdueDialogsByChannelLegendViewBinder
import com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.user.model.OverdueDialogsByUserLegendEntity
import com.telravia.mobile.presentation.main.analytics.widget.tasks.model.TasksLegendEntity
import com.telravia.mobile.presentation.main.analytics.widget.tasks.viewbinder.AnalyticsTasksLegendViewBinder
import com.telravia.mobile.presentation.main.calls.detail.TagLinkViewBinder
import com.telravia.mobile.presentation.main.filtertemplates.FilterTemplateViewBinder
import com.telravia.mobile.presentation.main.orders.detail.delegates.fields.OrderCustomFieldsDelegate

/**
 * A single listener type that picks its behaviour by classId. owner and captured must be the types
 * cast in the chosen branch, or the cast throws.
 */
class DevModeFragmentLambda1(
    private val owner: Any,
    private val classId: Int,
    private val captured: Any
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (classId) {
            0 -> {
                // Same effect as the remote-config switch listener in DevModeFragment.
                val fragment = owner as DevModeFragment
                val config = captured as RemoteConfig
                (fragment.model.devModeRepository as DevModeRepositoryImpl)
                    .setRemoteConfigFlag(config, isChecked)
            }

            1 -> {
                val delegate = owner as OrderCustomFieldsDelegate
                val field = captured as CustomField.Set1
                // The boolean is stored as the string "true" or "false" under the field's code.
                delegate.order.setCustomFieldValue(
                    field.code,
                    isChecked.toString()
                )
            }

            2 -> {
                val chips = owner as FilterTemplateChips
                val chipTag = captured as FilterTemplateChips.ChipTag
                // Only pressed toggles are reported, so a checked state set from code does not
                // notify. Unchecking reports null.
                if (buttonView.isPressed) {
                    chips.onTemplateSelectedListener?.invoke(
                        if (isChecked) chipTag.template else null
                    )
                }
            }

            3 -> {
                val item = owner as IChartWithLegendData.LegendItem.Entity
                val binder = captured as BaseOrderLegendViewBinder
                // Visibility is set before onChanged, so whatever onChanged triggers sees the new
                // state.
                item.setVisible(
                    isChecked
                )
                binder.onChanged.invoke()
            }

            4 -> {
                // Branches 4 to 9 follow the same order: set the entity's visibility first, then
                // call the captured binder's onChanged.
                val binder = captured as AnalyticsTasksLegendViewBinder
                (owner as CallsByManagerLegendEntity).isVisible = isChecked
                binder.onChanged.invoke()
            }

            5 -> {
                val binder = captured as AnalyticsTasksLegendViewBinder
                (owner as CallsByTypeLegendEntity).isVisible = isChecked
                binder.onChanged.invoke()
            }

            6 -> {
                val binder = captured as AnalyticsTasksLegendViewBinder
                (owner as DlgConversionLegendEntity).isVisible = isChecked
                binder.onChanged.invoke()
            }

            7 -> {
                val binder = captured as AnalyticsOverdueDialogsByChannelLegendViewBinder
                (owner as OverdueDialogsByChannelLegendEntity).isVisible =
                    isChecked
                binder.onChanged.invoke()
            }

            8 -> {
                val binder = captured as AnalyticsTasksLegendViewBinder
                (owner as OverdueDialogsByUserLegendEntity).isVisible =
                    isChecked
                binder.onChanged.invoke()
            }

            9 -> {
                val binder = captured as AnalyticsTasksLegendViewBinder
                (owner as TasksLegendEntity).isVisible = isChecked
                binder.onChanged.invoke()
            }

            10 -> {
                val fragment = owner as DevModeFragment
                val sharedPreferences = captured as AllSharedPreferences
                fragment.model.setRemoteConfig(sharedPreferences, isChecked)
            }

            11 -> {
                val fragment = owner as DevModeFragment
                val action = captured as IAction
                val devModeRepository = fragment.model.devModeRepository as DevModeRepositoryImpl
                val editor = devModeRepository.devSharedPreferences.edit()
                editor.putBoolean(action.preferencesKey, isChecked)
                // The flow is set before commit, as in the fragment. A missing map entry for the
                // action throws here.
                devModeRepository._mapAllowedIActionFlows[action]!!.value = isChecked
                editor.commit()
            }

            12 -> {
                val fragment = owner as DevModeFragment
                val config = captured as DevBooleanConfig
                val model = fragment.model
                // The in-memory map is kept in step with the preference written below.
                model.mapDevConfig[config] = isChecked
                (model.devModeRepository as DevModeRepositoryImpl).run {
                    devSharedPreferences.edit()
                        .putBoolean(config.preferencesKey, isChecked)
                        .commit()
                }
            }

            13 -> {
                val binder = owner as FilterTemplateViewBinder
                // Forwards the captured NotificationsSettingsType together with the new checked
                // state.
                binder.onClickListener.invoke(
                    captured as NotificationsSettingsType, isChecked
                )
            }

            else -> {
                // Any classId outside 0 to 13 lands here, including negative values.
                val binder = owner as TagLinkViewBinder
                binder.onBindViewListener.invoke(
                    captured as CustomerSubscription, isChecked
                )
            }
        }
    }
}
