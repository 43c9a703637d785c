/*
 * Rebuilds the settings-list items that their own writeToParcel methods write by hand. One creator
 * instance serves each item type, and the classId it was built with chooses what createFromParcel
 * reads and what newArray allocates.
 */
package com.telravia.mobile.presentation.main.previewfields.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The creator of the hand-written settings list items; classId picks the type: 2
 * ListableGroupOFields, 3 RegularFieldNFlag, 29 FieldsHeader. Each reads what the type's writeToParcel writes.
 */
public final class PreviewFieldsParcelableCreator implements Parcelable.Creator {
    public final int classId;

    public PreviewFieldsParcelableCreator(int classId) {
        this.classId = classId;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.classId) {
            case 2:
                return new ListableGroupOFields(parcel.readParcelable(ListableGroupOFields.class.getClassLoader()));
            // The reads must keep RegularFieldNFlag's write order exactly (parcelable, two flags,
            // parcelable, flag), because a Parcel has no field names and any shift misreads every
            // value after it.
            case 3:
                return new RegularFieldNFlag(
                        parcel.readParcelable(RegularFieldNFlag.class.getClassLoader()),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readParcelable(RegularFieldNFlag.class.getClassLoader()),
                        parcel.readInt() != 0);
            case 29:
                // Skips the single int that was written for the header so the read position stays
                // in step; the header carries no state, so the shared instance comes back.
                parcel.readInt();
                return FieldsHeader.INSTANCE;
            // An id this creator was not built for fails at once instead of returning a wrong
            // object.
            default:
                throw new IllegalArgumentException("classId " + this.classId);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // The mapping must stay the same as in createFromParcel.
        switch (this.classId) {
            case 2:
                return new ListableGroupOFields[size];
            case 3:
                return new RegularFieldNFlag[size];
            case 29:
                return new FieldsHeader[size];
            default:
                throw new IllegalArgumentException("classId " + this.classId);
        }
    }
}
