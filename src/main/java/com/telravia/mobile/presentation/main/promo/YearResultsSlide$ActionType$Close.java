/*
 * Close action for a year-results slide, kept as one shared instance and parcelled as a single
 * marker int.
 */
package com.telravia.mobile.presentation.main.promo;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class YearResultsSlide$ActionType$Close extends YearResultsSlide$ActionType {

    public static final YearResultsSlide$ActionType$Close INSTANCE = new YearResultsSlide$ActionType$Close();
    public static final Parcelable.Creator<YearResultsSlide$ActionType$Close> CREATOR = new YearResultsSlide$Creator(1);

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The int 1 only gives the parcel a body; Creator id 1 reads it and throws it away.
        parcel.writeInt(1);
    }
}
