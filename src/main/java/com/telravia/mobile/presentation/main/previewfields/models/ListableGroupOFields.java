/*
 * List item wrapping one GroupOFields, with value equality and DiffUtil-style comparison over that
 * group. equals, hashCode and isSame all go by the group, while isContentSame always answers true,
 * so two items for the same group are never reported as changed. The constructor takes the group
 * without a null check. Parceling writes only the group.
 */
package com.telravia.mobile.presentation.main.previewfields.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.core.android.recyclerview.diffutil.Diffable;

import kotlin.jvm.internal.Intrinsics;

public final class ListableGroupOFields implements Diffable, Parcelable {

    public static final Parcelable.Creator<ListableGroupOFields> CREATOR = new PreviewFieldsParcelableCreator(2);

    public final GroupOFields group;

    public ListableGroupOFields(GroupOFields groupOFields) {
        this.group = groupOFields;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object other) {
        // No this == other shortcut is taken; identity still returns true through areEqual on the
        // same group.
        if (!(other instanceof ListableGroupOFields)) {
            return false;
        }
        return Intrinsics.areEqual(this.group, ((ListableGroupOFields) other).group);
    }

    public final int hashCode() {
        return this.group.hashCode();
    }

    @Override // com.telravia.core.android.recyclerview.diffutil.Diffable
    public final boolean isSame(Object element) {
        Intrinsics.checkNotNullParameter(element, "other");
        // An element of another type, or one whose group is null, gives null here and so never
        // counts as the same item; equals, by contrast, treats two null groups as equal.
        GroupOFields otherGroup = element instanceof ListableGroupOFields ? ((ListableGroupOFields) element).group : null;
        if (otherGroup == null) {
            return false;
        }
        return Intrinsics.areEqual(this.group, otherGroup);
    }

    public final String toString() {
        return "ListableGroupOFields(group=" + this.group + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeParcelable(this.group, flags);
    }

    @Override // com.telravia.core.android.recyclerview.diffutil.Diffable
    public final boolean isContentSame(Object element) {
        Intrinsics.checkNotNullParameter(element, "other");
        // Content never differs once isSame has matched the group, so a group row is not rebound
        // for content.
        return true;
    }
}
