package com.telravia.mobile.presentation.main.more.notifications.settings.advancedsettings.models;

import android.os.Parcelable;

/**
 * One notification type of the type-by-type push settings: a CRM type
 * (NotificationsSettingsItem$ApiSettings) or a chat type (NotificationsSettingsItem$MGSettings).
 */
public abstract class NotificationsSettingsItem implements Parcelable {

    /** The type's name as the settings list shows it. */
    public abstract int getNameRes();

    /** True for the group's last type, whose row draws no divider under it. */
    public abstract boolean isLastInGroup();
}
