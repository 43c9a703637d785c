/*
 * Single row marker for the list of preview fields, usable with diffing and parceling. INSTANCE is
 * the one shared value, isSame matches any other FieldsHeader, and isContentSame always answers
 * true, so a header row is never reported as changed.
 */
package com.telravia.mobile.presentation.main.previewfields.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.core.android.recyclerview.diffutil.Diffable;

import kotlin.jvm.internal.Intrinsics;

public final class FieldsHeader implements Diffable, Parcelable {

    public static final FieldsHeader INSTANCE = new FieldsHeader();

    public static final Parcelable.Creator<FieldsHeader> CREATOR = new PreviewFieldsParcelableCreator(29);

    @Override // com.telravia.core.android.recyclerview.diffutil.Diffable
    public final boolean isSame(Object element) {
        Intrinsics.checkNotNullParameter(element, "other");
        return element instanceof FieldsHeader;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // com.telravia.core.android.recyclerview.diffutil.Diffable
    public final boolean isContentSame(Object element) {
        Intrinsics.checkNotNullParameter(element, "other");
        // Nothing in a header can differ, so whenever isSame matched, the content is treated as
        // equal.
        return true;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Only this one int is written; the CREATOR has to read exactly one int back.
        parcel.writeInt(1);
    }
}
