/*
 * Implements one CompoundButton.OnCheckedChangeListener whose behaviour is chosen by classId,
 * casting owner and captured to the types each branch needs. If classId does not match owner and
 * captured, the cast throws ClassCastException on the first toggle. Branches 0, 10, 11 and 12
 * repeat DevModeFragment's switch writes, branches 3 to 9 toggle chart-legend visibility and then
 * call a captured callback, and the rest forward the new state to a delegate or binder.
 */
package com.telravia.mobile.presentation.main.more.debug

import android.widget.CompoundButton
import com.telravia.mobile.data.repository.DevModeRepositoryImpl
import com.telravia.mobile.domain.repository.FirebaseRemoteConfigRepository.RemoteConfig
import com.telravia.mobile.model.customer.subscription.CustomerSubscription
import com.telravia.mobile.model.customfield.CustomField
import com.telravia.mobile.model.debug.DevBooleanConfig
import com.telravia.mobile.model.other.IAction
import com.telravia.mobile.model.push.NotificationTypeGroup
import com.telravia.mobile.model.settings.AllSharedPreferences
import com.telravia.mobile.presentation.app.view.filters.FilterTemplateChips
import com.telravia.mobile.presentation.main.analytics.model.`IChartWithLegendData$LegendItem`
import com.telravia.mobile.presentation.main.analytics.widget.dialogs.conversion.model.DlgConversionLegendEntity
import com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.user.model.OverdueDialogsByUserLegendEntity
import com.telravia.mobile.presentation.main.calls.detail.TagLinkViewBinder
import com.telravia.mobile.presentation.main.more.notifications.settings.models.NotificationsSettingsViewBinder
import com.telravia.mobile.presentation.main.orders.detail.delegates.fields.OrderCustomFieldsDelegate

/**
 * owner is the object the change acts on and captured is the per-row value; every classId outside
 * 0 to 13, negatives included, falls through to the else branch.
 */
class SharedCheckedChangeListener(
    private val owner: Any,
    private val classId: Int,
    private val captured: Any
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (classId) {
            0 -> {
                val fragment = owner as DevModeFragment
                // Same write as DevModeFragment's RemoteConfig switch: the flag goes through
                // setRemoteConfigFlag.
                val config = captured as RemoteConfig
                (fragment.model.devModeRepository as DevModeRepositoryImpl)
                    .setRemoteConfigFlag(config, isChecked)
            }

            1 -> {
                val delegate = owner as OrderCustomFieldsDelegate
                val field = captured as CustomField.Set1
                // The field's value is stored as the text "true" or "false" under its code.
                delegate.getOrder().setCustomFieldValue(
                    field.code,
                    isChecked.toString()
                )
            }

            2 -> {
                val chips = owner as FilterTemplateChips
                val chipTag = captured as FilterTemplateChips.ChipTag
                // Only a change made while the button is pressed reaches the listener, so setting
                // the check state from code reports no template; unchecking sends null, and
                // nothing happens if no listener is set.
                if (buttonView.isPressed) {
                    chips.onTemplateSelectedListener?.invoke(
                        if (isChecked) chipTag.template else null
                    )
                }
            }

            3 -> {
                val item = owner as `IChartWithLegendData$LegendItem`
                val onChanged = captured as () -> Unit
                // Visibility is set before onChanged so the callback sees the updated state.
                item.isVisible = isChecked
                onChanged()
            }

            4 -> {
                // Branches 4 to 9 follow the same order: set the legend row's visibility first, then
                // call the legend's captured onChanged.
                (owner as `IChartWithLegendData$LegendItem`).isVisible = isChecked
                (captured as () -> Unit)()
            }

            5 -> {
                (owner as `IChartWithLegendData$LegendItem`).isVisible = isChecked
                (captured as () -> Unit)()
            }

            // Unlike its neighbours, this branch's owner must be a DlgConversionLegendEntity.
            6 -> {
                (owner as DlgConversionLegendEntity).isVisible = isChecked
                (captured as () -> Unit)()
            }

            7 -> {
                (owner as `IChartWithLegendData$LegendItem`).isVisible =
                    isChecked
                (captured as () -> Unit)()
            }

            // This branch's owner must be an OverdueDialogsByUserLegendEntity.
            8 -> {
                (owner as OverdueDialogsByUserLegendEntity).isVisible =
                    isChecked
                (captured as () -> Unit)()
            }

            9 -> {
                (owner as `IChartWithLegendData$LegendItem`).isVisible = isChecked
                (captured as () -> Unit)()
            }

            10 -> {
                val fragment = owner as DevModeFragment
                val sharedPreferences = captured as AllSharedPreferences
                // Same path as DevModeFragment.onPreferenceCheckedChange: the boolean preference
                // gets its new state through setRemoteConfig.
                fragment.model.setRemoteConfig(sharedPreferences, isChecked)
            }

            11 -> {
                val fragment = owner as DevModeFragment
                val action = captured as IAction
                val devModeRepository = fragment.model.devModeRepository as DevModeRepositoryImpl
                val editor = devModeRepository.devSharedPreferences.edit()
                editor.putBoolean(action.preferencesKey, isChecked)
                // As in the fragment, the flow changes before commit, and !! throws if the action
                // has no flow in the map.
                devModeRepository._mapAllowedIActionFlows[action]!!.value = isChecked
                editor.commit()
            }

            12 -> {
                val fragment = owner as DevModeFragment
                val config = captured as DevBooleanConfig
                val model = fragment.model
                // The in-memory map is updated first, then the preference is written with a
                // synchronous commit.
                model.mapDevConfig[config] = isChecked
                (model.devModeRepository as DevModeRepositoryImpl).run {
                    devSharedPreferences.edit()
                        .putBoolean(config.preferencesKey, isChecked)
                        .commit()
                }
            }

            13 -> {
                val binder = owner as NotificationsSettingsViewBinder
                // Forwards the captured NotificationTypeGroup together with the new checked
                // state.
                binder.onItemClickListener.invoke(
                    captured as NotificationTypeGroup, isChecked
                )
            }

            else -> {
                // Reached for any unmatched classId; owner must be a TagLinkViewBinder and
                // captured a CustomerSubscription, which is passed on with the new state.
                val binder = owner as TagLinkViewBinder
                binder.onBindViewListener.invoke(
                    captured as CustomerSubscription, isChecked
                )
            }
        }
    }
}
