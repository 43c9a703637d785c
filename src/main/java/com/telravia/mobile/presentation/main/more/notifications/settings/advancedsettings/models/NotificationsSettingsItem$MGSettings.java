/*
 * Settings row for one MG notification type, parallel to the API variant: a label resource, the
 * MGType and a last-in-group flag. The fields go to the parcel in a fixed order that the reader
 * behind CREATOR must follow.
 */
package com.telravia.mobile.presentation.main.more.notifications.settings.advancedsettings.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.model.push.MGType;
import com.telravia.mobile.presentation.main.news.SharedArgsCreator;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationsSettingsItem$MGSettings extends NotificationsSettingsItem {

    public static final Parcelable.Creator<NotificationsSettingsItem$MGSettings> CREATOR = new SharedArgsCreator(20);
    public final boolean isLastInGroup;
    public final int nameRes;
    public final MGType notificationType;

    public NotificationsSettingsItem$MGSettings(int nameRes, MGType notificationType, boolean isLastInGroup) {
        // A null type is rejected; nameRes is not checked.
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
        // The MGType is written with its class name first, so it is rebuilt through its own
        // creator.
        parcel.writeParcelable(this.notificationType, flags);
        // The flag travels as 1 or 0 because it is written with writeInt.
        parcel.writeInt(this.isLastInGroup ? 1 : 0);
    }
}
