/*
 * Wraps one notifications settings group as a parcelable advanced-settings entry, and rejects a
 * null group at construction. Only the group's own fields go into the parcel, so the reader behind
 * CREATOR must consume exactly those.
 */
package com.telravia.mobile.presentation.main.more.notifications.settings.advancedsettings.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.presentation.main.more.notifications.settings.models.NotificationsSettingsGroup;
import com.telravia.mobile.presentation.main.news.SharedArgsCreator;

import kotlin.jvm.internal.Intrinsics;

public final class AdvancedSettings$Group extends AdvancedSettings {

    public static final Parcelable.Creator<AdvancedSettings$Group> CREATOR = new SharedArgsCreator(17);
    public final NotificationsSettingsGroup group;

    public AdvancedSettings$Group(NotificationsSettingsGroup group) {
        Intrinsics.checkNotNullParameter(group, "group");
        this.group = group;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The group writes itself inline, with no class-name header such as writeParcelable would
        // add.
        this.group.writeToParcel(parcel, flags);
    }
}
