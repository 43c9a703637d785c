/*
 * Present action for a year-results slide that carries a message string; it is compared, hashed
 * and parcelled by that message alone.
 */
package com.telravia.mobile.presentation.main.promo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.tracing.Trace$$ExternalSyntheticOutline1;

import kotlin.jvm.internal.Intrinsics;

public final class YearResultsSlide$ActionType$GetPresent extends YearResultsSlide$ActionType {

    public static final Parcelable.Creator<YearResultsSlide$ActionType$GetPresent> CREATOR = new YearResultsSlide$Creator(3);
    /**
     * Never null, since the constructor checks it; it is the only state an instance holds.
     */
    public final String message;

    public YearResultsSlide$ActionType$GetPresent(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof YearResultsSlide$ActionType$GetPresent) && Intrinsics.areEqual(this.message, ((YearResultsSlide$ActionType$GetPresent) obj).message);
    }

    public final int hashCode() {
        return this.message.hashCode();
    }

    public final String toString() {
        return Trace$$ExternalSyntheticOutline1.m(new StringBuilder("GetPresent(message="), this.message, ')');
    }

    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The message is the whole parcel body; Creator id 3 reads it back with readString into a
        // new instance, so the copy equals the original.
        parcel.writeString(this.message);
    }
}
