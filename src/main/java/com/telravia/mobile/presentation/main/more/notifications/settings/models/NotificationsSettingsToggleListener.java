package com.telravia.mobile.presentation.main.more.notifications.settings.models;

import android.widget.CompoundButton;

import com.telravia.mobile.databinding.ItemNotificationsSettingsBinding;

/**
 * The toggle of a push settings row: the row's group of types is turned on or off through the
 * binder's onItemClickListener, then the row's description is redrawn for the new state.
 */
public final class NotificationsSettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final NotificationsSettingsViewBinder binder;
    public final NotificationsSettingsGroup group;
    public final ItemNotificationsSettingsBinding binding;

    public NotificationsSettingsToggleListener(NotificationsSettingsViewBinder binder, NotificationsSettingsGroup group, ItemNotificationsSettingsBinding binding) {
        this.binder = binder;
        this.group = group;
        this.binding = binding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        binder.onItemClickListener.invoke(group.typeGroup, isChecked);
        binder.onToggle(binding, isChecked, group);
    }
}
