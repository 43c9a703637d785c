/*
 * A ChartedEntity variant keyed by a call type, whose chart color is picked from the type at
 * construction. Equality, hash code and text form depend on the type only, and the parcel holds
 * the type's enum name.
 */
package com.telravia.mobile.presentation.main.analytics.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.startup.StartupException;

import com.telravia.mobile.R;
import com.telravia.mobile.model.analytics.AnalyticsCallType;
import com.telravia.mobile.presentation.main.address.AddressVM$Args$Creator;

import kotlin.jvm.internal.Intrinsics;

public final class ChartedEntity$CallType extends ChartedEntity {
    public static final Parcelable.Creator<ChartedEntity$CallType> CREATOR = new AddressVM$Args$Creator(9);
    public final AnalyticsCallType type;

    public ChartedEntity$CallType(AnalyticsCallType analyticsCallType) {
        // The color is resolved before super runs, and mask 2 keeps that color and marks the
        // entity visible. A null type fails inside colorResIdFor before the field is set.
        super(colorResIdFor(analyticsCallType), 2);
        this.type = analyticsCallType;
    }

    private static int colorResIdFor(AnalyticsCallType analyticsCallType) {
        Intrinsics.checkNotNullParameter(analyticsCallType, "type");
        switch (analyticsCallType) {
            case RECEIVED:
                return R.color.green_400;
            case MISSED:
                return R.color.red_400;
            case OUTGOING_ANSWERED:
                return R.color.blue_400;
            case OUTGOING_UNANSWERED:
                return R.color.yellow_400;
            default:
                // Reached only for a call type not listed above, so adding an enum constant
                // without a case here makes construction throw.
                throw new StartupException(10, 0);
        }
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChartedEntity$CallType)) {
            return false;
        }
        ChartedEntity$CallType chartedEntity$CallType = (ChartedEntity$CallType) obj;
        // Compared by reference, which is enough for enum constants; color and visibility are
        // ignored.
        return this.type == chartedEntity$CallType.type;
    }

    public final int hashCode() {
        return this.type.hashCode();
    }

    public final String toString() {
        return "CallType(type=" + this.type + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Stored by name, so renaming an enum constant changes what the parcel holds.
        parcel.writeString(this.type.name());
    }
}
