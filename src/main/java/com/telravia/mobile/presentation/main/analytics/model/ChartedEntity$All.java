/*
 * A singleton variant of ChartedEntity with no fields of its own; it is parcelable and starts
 * visible in the blue color.
 */
package com.telravia.mobile.presentation.main.analytics.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.R;
import com.telravia.mobile.presentation.main.address.AddressVM$Args$Creator;

import kotlin.jvm.internal.Intrinsics;

public final class ChartedEntity$All extends ChartedEntity {
    /**
     * Mask 2 leaves the low bit clear, so the passed blue color is kept, and it sets the visible
     * flag.
     */
    public static final ChartedEntity$All INSTANCE = new ChartedEntity$All(R.color.blue_400, 2);
    public static final Parcelable.Creator<ChartedEntity$All> CREATOR = new AddressVM$Args$Creator(8);

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Writes only the constant 1; colorResId and isVisible are not put into the parcel.
        parcel.writeInt(1);
    }

    public ChartedEntity$All(int i, int i2) {
        super(i, i2);
    }
}
