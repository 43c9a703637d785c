/*
 * Chat-consultation action for a year-results slide, kept as one shared instance and parcelled as
 * a single marker int.
 */
package com.telravia.mobile.presentation.main.promo;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class YearResultsSlide$ActionType$GetChatConsolution extends YearResultsSlide$ActionType {

    /**
     * createFromParcel returns this same object, so an unparcelled action is identical to the
     * original.
     */
    public static final YearResultsSlide$ActionType$GetChatConsolution INSTANCE = new YearResultsSlide$ActionType$GetChatConsolution();
    public static final Parcelable.Creator<YearResultsSlide$ActionType$GetChatConsolution> CREATOR = new YearResultsSlide$Creator(2);

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The marker int is read and dropped by Creator id 2.
        parcel.writeInt(1);
    }
}
