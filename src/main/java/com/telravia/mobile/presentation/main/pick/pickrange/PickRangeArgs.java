/*
 * Bundles a request key, one PickRange of any concrete kind, and an optional headerTextRes integer
 * into a single Parcelable. writeToParcel and the inline CREATOR must agree on the order:
 * requestKey, then range, then headerTextRes behind a flag. The nested range is written and
 * rebuilt through the parcel's own Parcelable handling. equals and hashCode delegate to the
 * range's own equality.
 */
package com.telravia.mobile.presentation.main.pick.pickrange;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class PickRangeArgs implements Parcelable {
    public static final Parcelable.Creator<PickRangeArgs> CREATOR = new Parcelable.Creator<PickRangeArgs>() {
        @Override
        public PickRangeArgs createFromParcel(Parcel parcel) {
            // Read in the order writeToParcel writes: requestKey, range, then headerTextRes behind
            // its presence flag.
            String requestKey = parcel.readString();
            // Passing this class's loader lets readParcelable locate the concrete PickRange class
            // recorded in the parcel.
            PickRange range = parcel.readParcelable(PickRangeArgs.class.getClassLoader());
            // A leading 0 matches the single 0 writeToParcel emits for null; any other flag is
            // followed by the value itself.
            Integer headerTextRes = parcel.readInt() == 0 ? null : parcel.readInt();
            return new PickRangeArgs(requestKey, range, headerTextRes);
        }

        @Override
        public PickRangeArgs[] newArray(int size) {
            return new PickRangeArgs[size];
        }
    };
    public final Integer headerTextRes;
    public final PickRange range;
    public final String requestKey;

    /**
     * requestKey and range are required, which lets hashCode call their hashCode without null
     * checks; headerTextRes may be null.
     */
    public PickRangeArgs(String requestKey, PickRange range, Integer headerTextRes) {
        Intrinsics.checkNotNullParameter(requestKey, "requestKey");
        Intrinsics.checkNotNullParameter(range, "range");
        this.requestKey = requestKey;
        this.range = range;
        this.headerTextRes = headerTextRes;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PickRangeArgs(requestKey=");
        sb.append(this.requestKey);
        sb.append(", range=");
        sb.append(this.range);
        sb.append(", headerTextRes=");
        return GeneratedCodeHelpers.appendAndClose(sb, this.headerTextRes, ')');
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.requestKey);
        // writeParcelable records the concrete class before the range's own fields, which is what
        // lets createFromParcel rebuild the right subtype; the flags pass through unchanged.
        parcel.writeParcelable(this.range, i);
        Integer headerTextRes = this.headerTextRes;
        // Null becomes a single 0, which createFromParcel reads back as absent.
        if (headerTextRes == null) {
            parcel.writeInt(0);
        } else {
            GeneratedCodeHelpers.writePresent(parcel, 1, headerTextRes);
        }
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PickRangeArgs)) {
            return false;
        }
        PickRangeArgs args = (PickRangeArgs) other;
        // Range comparison uses the concrete range's equals, and each subclass checks instanceof
        // against its own type, so ranges of different kinds never match.
        if (!Intrinsics.areEqual(this.requestKey, args.requestKey) || !Intrinsics.areEqual(this.range, args.range) || !Intrinsics.areEqual(this.headerTextRes, args.headerTextRes)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // With requestKey and range non-null, only headerTextRes needs a null check; the result is
        // (requestKey*31 + range)*31 + headerTextRes, using 0 for a null header.
        int hashCode = (this.range.hashCode() + (this.requestKey.hashCode() * 31)) * 31;
        Integer headerTextRes = this.headerTextRes;
        return hashCode + (headerTextRes == null ? 0 : headerTextRes.hashCode());
    }
}
