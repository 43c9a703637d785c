/*
 * Wraps one SettingsSelectableField as a ListableField entry that can be parceled. Equality,
 * hashCode and toString all depend on that field alone, so two wrappers of equal fields count as
 * equal. The constructor rejects a null field, which lets hashCode call it without a null check.
 */
package com.telravia.mobile.presentation.main.previewfields.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.metrica.CounterConfiguration$a;

import kotlin.jvm.internal.Intrinsics;

public final class ListableField$ListableRegularField extends ListableField {

    public static final Parcelable.Creator<ListableField$ListableRegularField> CREATOR = new CounterConfiguration$a(1);

    public final SettingsSelectableField selectableField;

    public ListableField$ListableRegularField(SettingsSelectableField settingsSelectableField) {
        // Throws for a null field, so every instance holds a non-null selectableField.
        Intrinsics.checkNotNullParameter(settingsSelectableField, "selectableField");
        this.selectableField = settingsSelectableField;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any other ListableField subtype is never equal, even if it holds the same field.
        if (!(other instanceof ListableField$ListableRegularField)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectableField, ((ListableField$ListableRegularField) other).selectableField)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.selectableField.hashCode();
    }

    public final String toString() {
        return "ListableRegularField(selectableField=" + this.selectableField + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The field is the only thing written, so the CREATOR must read one Parcelable back and
        // wrap it.
        out.writeParcelable(this.selectableField, flags);
    }
}
