/*
 * One row in a sorting settings list, made of a selectable field, whether it is selected, and its
 * owner. isSame counts two rows as the same item when both the field and the owner match, and
 * isContentSame then compares only the selection flag. Parcelling writes the field, the flag and
 * the owner in that order, and the creator built with argument 21 reads them back.
 */
package com.telravia.mobile.presentation.main.pick.sorting.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.model.settings.SortingFieldOwner;
import com.telravia.mobile.presentation.main.passcode.PasscodeVM$Args$Creator;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsSortingFieldNFlag$RegularFieldNFlag extends SettingsSortingFieldNFlag implements Parcelable {
    public static final Parcelable.Creator<SettingsSortingFieldNFlag$RegularFieldNFlag> CREATOR = new PasscodeVM$Args$Creator(21);
    public final boolean isSelected;
    public final SortingFieldOwner owner;
    public final SortingSelectableField selectableField;

    public int describeContents() {
        return 0;
    }

    public SettingsSortingFieldNFlag$RegularFieldNFlag(SortingSelectableField selectableField, boolean isSelected, SortingFieldOwner owner) {
        Intrinsics.checkNotNullParameter(selectableField, "selectableField");
        Intrinsics.checkNotNullParameter(owner, "owner");
        this.selectableField = selectableField;
        this.isSelected = isSelected;
        this.owner = owner;
    }

    public SortingFieldOwner getOwner() {
        return this.owner;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public boolean isSame(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "other");
        // Any other type gives false instead of throwing.
        SettingsSortingFieldNFlag$RegularFieldNFlag regularFieldNFlag = obj instanceof SettingsSortingFieldNFlag$RegularFieldNFlag ? (SettingsSortingFieldNFlag$RegularFieldNFlag) obj : null;
        if (regularFieldNFlag == null) {
            return false;
        }
        // The field is compared by equality but the owner by reference, so equal owners that are
        // distinct instances do not match.
        if (!Intrinsics.areEqual(this.selectableField, regularFieldNFlag.selectableField) || this.owner != regularFieldNFlag.owner) {
            return false;
        }
        return true;
    }

    public boolean isContentSame(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "other");
        SettingsSortingFieldNFlag$RegularFieldNFlag regularFieldNFlag = obj instanceof SettingsSortingFieldNFlag$RegularFieldNFlag ? (SettingsSortingFieldNFlag$RegularFieldNFlag) obj : null;
        if (regularFieldNFlag == null) {
            return false;
        }
        // Field and owner are not compared here, so any two rows with equal flags count as the
        // same content.
        return this.isSelected == regularFieldNFlag.isSelected;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Write order is field, then flag as 1 or 0, then owner, and the creator must read them in
        // that order.
        parcel.writeParcelable(this.selectableField, flags);
        parcel.writeInt(this.isSelected ? 1 : 0);
        parcel.writeParcelable(this.owner, flags);
    }
}
