package com.telravia.mobile.presentation.main.more.notifications.settings.advancedsettings.models;

import android.os.Parcelable;

/**
 * A row of the type-by-type push settings: a group's header (AdvancedSettings$Group) or one
 * notification type of the group (AdvancedSettings$Item).
 */
public abstract class AdvancedSettings implements Parcelable {
}
