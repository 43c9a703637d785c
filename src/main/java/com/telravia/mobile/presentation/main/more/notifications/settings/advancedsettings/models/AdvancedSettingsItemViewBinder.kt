package com.telravia.mobile.presentation.main.more.notifications.settings.advancedsettings.models

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.mobile.databinding.ItemNotificationsSettingsBinding
import java.io.Serializable

/**
 * Renders one notification type of the type-by-type push settings: its name and its switch.
 * The turned-off state lives in the model: [isItemSelected] reads it, [onItemClickListener] gets
 * the type and whether it was turned on.
 */
class AdvancedSettingsItemViewBinder(
    private val onItemClickListener: (Serializable, Boolean) -> Unit,
    private val isItemSelected: (Serializable) -> Boolean,
) : ViewBindingViewBinder<`AdvancedSettings$Item`, ItemNotificationsSettingsBinding>() {

    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        ItemNotificationsSettingsBinding.inflate(inflater, parent, false)

    override fun bind(binding: ItemNotificationsSettingsBinding, item: `AdvancedSettings$Item`) {
        val type = typeOf(item.item)
        binding.ivIcon.isVisible = false
        binding.tvSecondary.isVisible = false
        binding.tvPrimary.setText(item.item.nameRes)
        // The listener is cleared first, so setting the bound state does not count as a click.
        binding.scToggle.setOnCheckedChangeListener(null)
        binding.scToggle.isChecked = isItemSelected(type)
        binding.scToggle.setOnCheckedChangeListener { _, isChecked -> onItemClickListener(type, isChecked) }
        binding.vDivider.isVisible = !item.item.isLastInGroup
    }

    override fun areItemsTheSame(oldItem: `AdvancedSettings$Item`, newItem: `AdvancedSettings$Item`): Boolean =
        typeOf(oldItem.item) == typeOf(newItem.item)

    override fun areContentsTheSame(oldItem: `AdvancedSettings$Item`, newItem: `AdvancedSettings$Item`): Boolean =
        areItemsTheSame(oldItem, newItem) && oldItem.item.nameRes == newItem.item.nameRes &&
            oldItem.item.isLastInGroup == newItem.item.isLastInGroup

    companion object {
        /** The CRM or chat notification type the row turns on or off. */
        fun typeOf(item: NotificationsSettingsItem): Serializable = when (item) {
            is `NotificationsSettingsItem$ApiSettings` -> item.notificationType
            is `NotificationsSettingsItem$MGSettings` -> item.notificationType
            else -> throw IllegalArgumentException("Unknown notification settings item ${item.javaClass.name}")
        }
    }
}
