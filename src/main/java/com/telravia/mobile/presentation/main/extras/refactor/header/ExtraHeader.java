/*
 * Holds a header entry for the extras list: an id, an optional literal title and an optional title
 * string resource. It meets IExtra through getId and Parcelable through CREATOR and writeToParcel.
 * Those two must keep the same order: id, title, then a flag int and the resource value. equals,
 * hashCode and toString use all three fields.
 */
package com.telravia.mobile.presentation.main.extras.refactor.header;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.presentation.main.extras.refactor.IExtra;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class ExtraHeader implements Parcelable, IExtra {

    public static final Parcelable.Creator<ExtraHeader> CREATOR = new Parcelable.Creator<ExtraHeader>() {
        @Override
        public ExtraHeader createFromParcel(Parcel parcel) {
            // Reads fields in write order. The flag int comes first, and a second int is read for
            // titleResId only when the flag is non-zero; Java evaluates the arguments left to
            // right, so this matches the parcel.
            return new ExtraHeader(parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : parcel.readInt());
        }

        @Override
        public ExtraHeader[] newArray(int size) {
            return new ExtraHeader[size];
        }
    };

    public ExtraHeader(String id, String title, Integer titleResId) {
        this.id = id;
        this.title = title;
        this.titleResId = titleResId;
    }

    // Bits of mask mark which arguments take their defaults: 1 = random id, 2 = no title, 4 = no title resource.
    public ExtraHeader(Integer titleResId, String title, int mask) {
        // Worked example: mask 5 sets bits 1 and 4, giving a random UUID id, the passed title and
        // a null titleResId.
        this((mask & 1) != 0 ? UUID.randomUUID().toString() : null, (mask & 2) != 0 ? null : title,
                (mask & 4) != 0 ? null : titleResId);
    }

    public final String id;
    public final String title;
    public final Integer titleResId;

    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ExtraHeader)) {
            return false;
        }
        ExtraHeader extraHeader = (ExtraHeader) other;
        return Intrinsics.areEqual(this.id, extraHeader.id) &&
                Intrinsics.areEqual(this.title, extraHeader.title) &&
                Intrinsics.areEqual(this.titleResId, extraHeader.titleResId);
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (id*31 + title)*31 + titleResId, with a null title or resource
        // counting as 0, so it agrees with equals.
        int m = id.hashCode() * 31;
        String titleText = title;
        int hashCode = (m + (titleText == null ? 0 : titleText.hashCode())) * 31;
        Integer num = titleResId;
        return hashCode + (num != null ? num.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ExtraHeader(id=");
        sb.append(id);
        sb.append(", title=");
        sb.append(title);
        sb.append(", titleResId=");
        sb.append(titleResId);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // "out" is the parameter name reported in the exception if parcel is null.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(id);
        parcel.writeString(title);
        Integer num = titleResId;
        // A null resource is written as a lone 0. A present one is written as 1 followed by
        // the value, so the reader must branch on that first int.
        if (num == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcel.writeInt(num);
    }
}
