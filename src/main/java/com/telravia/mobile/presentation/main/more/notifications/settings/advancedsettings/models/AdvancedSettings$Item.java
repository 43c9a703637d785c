/*
 * Wraps any notifications settings item as a parcelable advanced-settings entry, and rejects a
 * null item at construction.
 */
package com.telravia.mobile.presentation.main.more.notifications.settings.advancedsettings.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.presentation.main.news.SharedArgsCreator;

import kotlin.jvm.internal.Intrinsics;

public final class AdvancedSettings$Item extends AdvancedSettings {

    public static final Parcelable.Creator<AdvancedSettings$Item> CREATOR = new SharedArgsCreator(18);
    public final NotificationsSettingsItem item;

    public AdvancedSettings$Item(NotificationsSettingsItem notificationsSettingsItem) {
        Intrinsics.checkNotNullParameter(notificationsSettingsItem, "item");
        this.item = notificationsSettingsItem;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // writeParcelable records the item's class name before its fields, so the reader can
        // rebuild the right subtype, such as API or MG settings, from the parcel alone.
        parcel.writeParcelable(this.item, flags);
    }
}
