/*
 * Settings row for one API notification type, holding its label resource, the type and whether it
 * closes its group. The three values go to the parcel in a fixed order that the reader behind
 * CREATOR must follow.
 */
package com.telravia.mobile.presentation.main.more.notifications.settings.advancedsettings.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.model.push.NotificationType;
import com.telravia.mobile.presentation.main.news.SharedArgsCreator;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationsSettingsItem$ApiSettings extends NotificationsSettingsItem {

    public static final Parcelable.Creator<NotificationsSettingsItem$ApiSettings> CREATOR = new SharedArgsCreator(19);
    public final boolean isLastInGroup;
    public final int nameRes;
    public final NotificationType notificationType;

    public NotificationsSettingsItem$ApiSettings(int nameRes, NotificationType notificationType, boolean isLastInGroup) {
        // Only the type is null-checked; nameRes can be any int and is not validated as a resource
        // id.
        Intrinsics.checkNotNullParameter(notificationType, "notificationType");
        this.nameRes = nameRes;
        this.notificationType = notificationType;
        this.isLastInGroup = isLastInGroup;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final int getNameRes() {
        return this.nameRes;
    }

    @Override
    public final boolean isLastInGroup() {
        return this.isLastInGroup;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.nameRes);
        // writeParcelable prefixes the type's class name, so the type is read back through its own
        // creator.
        parcel.writeParcelable(this.notificationType, flags);
        // The flag goes out as an int, 1 for true and 0 for false.
        parcel.writeInt(this.isLastInGroup ? 1 : 0);
    }
}
