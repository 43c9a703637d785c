/*
 * Feedback-submission action for a year-results slide, kept as one shared instance and parcelled
 * as a single marker int.
 */
package com.telravia.mobile.presentation.main.promo;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class YearResultsSlide$ActionType$SubmitFeedback extends YearResultsSlide$ActionType {

    public static final YearResultsSlide$ActionType$SubmitFeedback INSTANCE = new YearResultsSlide$ActionType$SubmitFeedback();
    public static final Parcelable.Creator<YearResultsSlide$ActionType$SubmitFeedback> CREATOR = new YearResultsSlide$Creator(4);

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The marker int is read and dropped by the Creator's default branch, which covers id 4.
        parcel.writeInt(1);
    }
}
