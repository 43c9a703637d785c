/*
 * Carries the arguments for picking a relative date range: the key the result comes back under,
 * the current range (which may be null), a before-today flag and an optional custom field code.
 * Instances cross component boundaries as a Parcelable. writeToParcel writes the four fields in a
 * fixed order and CREATOR reads them back in that same order, so the two sides must change
 * together. equals, hashCode and toString cover all four fields, which gives the class value
 * semantics.
 */
package com.telravia.mobile.presentation.main.pick.pickrange;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;

import com.telravia.mobile.model.filter.RelativeDateRange;

import kotlin.jvm.internal.Intrinsics;

public final class RangeWithRelativeDateArgs implements Parcelable {
    public static final Parcelable.Creator<RangeWithRelativeDateArgs> CREATOR = new Parcelable.Creator<RangeWithRelativeDateArgs>() {
        @Override
        public RangeWithRelativeDateArgs createFromParcel(Parcel parcel) {
            // Reads must follow writeToParcel's order exactly (string, parcelable, int, string),
            // because a mismatch shifts every later read.
            String requestKey = parcel.readString();
            // This class's loader is passed so that the nested RelativeDateRange parcelable can be
            // resolved when it is read.
            RelativeDateRange relativeDateRange = parcel.readParcelable(RangeWithRelativeDateArgs.class.getClassLoader());
            // The flag travels as an int, written as 1 or 0, and any nonzero value reads back as
            // true.
            boolean beforeToday = parcel.readInt() != 0;
            return new RangeWithRelativeDateArgs(requestKey, relativeDateRange, beforeToday, parcel.readString());
        }

        @Override
        public RangeWithRelativeDateArgs[] newArray(int size) {
            return new RangeWithRelativeDateArgs[size];
        }
    };
    public final boolean beforeToday;
    public final String customFieldCode;
    /**
     * This is the only non-final field, and reassigning it changes what equals and hashCode return
     * for this instance.
     */
    public RelativeDateRange relativeDateRange;
    public final String requestKey;

    /**
     * Leaves customFieldCode null.
     */
    public RangeWithRelativeDateArgs(String requestKey, RelativeDateRange relativeDateRange, boolean beforeToday) {
        this(requestKey, relativeDateRange, beforeToday, (String) null);
    }

    public int describeContents() {
        return 0;
    }

    public RangeWithRelativeDateArgs(String requestKey, RelativeDateRange relativeDateRange, boolean beforeToday, String customFieldCode) {
        // A null requestKey is rejected here, and that includes one read back from a parcel.
        Intrinsics.checkNotNullParameter(requestKey, "requestKey");
        this.requestKey = requestKey;
        this.relativeDateRange = relativeDateRange;
        this.beforeToday = beforeToday;
        this.customFieldCode = customFieldCode;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.requestKey);
        parcel.writeParcelable(this.relativeDateRange, flags);
        parcel.writeInt(this.beforeToday ? 1 : 0);
        parcel.writeString(this.customFieldCode);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RangeWithRelativeDateArgs)) {
            return false;
        }
        RangeWithRelativeDateArgs rangeWithRelativeDateArgs = (RangeWithRelativeDateArgs) other;
        if (!Intrinsics.areEqual(this.requestKey, rangeWithRelativeDateArgs.requestKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.relativeDateRange, rangeWithRelativeDateArgs.relativeDateRange)) {
            return false;
        }
        if (this.beforeToday != rangeWithRelativeDateArgs.beforeToday) {
            return false;
        }
        return Intrinsics.areEqual(this.customFieldCode, rangeWithRelativeDateArgs.customFieldCode);
    }

    public int hashCode() {
        // Fields are folded in constructor order with multiplier 31, and a null range or code adds
        // 0. For example, requestKey "a" hashes to 97, 97*31 = 3007, and with a null range
        // (3007+0)*31 = 93217 is handed to hashStep with the flag.
        int hashCode = this.requestKey.hashCode() * 31;
        RelativeDateRange relativeDateRange = this.relativeDateRange;
        int i = 0;
        int hashCode2 = GeneratedCodeHelpers.hashStep(this.beforeToday, (hashCode + (relativeDateRange == null ? 0 : relativeDateRange.hashCode())) * 31, 31);
        String customFieldCode = this.customFieldCode;
        if (customFieldCode != null) {
            i = customFieldCode.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("RangeWithRelativeDateArgs(requestKey=");
        sb.append(this.requestKey);
        sb.append(", relativeDateRange=");
        sb.append(this.relativeDateRange);
        sb.append(", beforeToday=");
        sb.append(this.beforeToday);
        sb.append(", customFieldCode=");
        return GeneratedCodeHelpers.appendAndClose(sb, this.customFieldCode, ')');
    }
}
