/*
 * Immutable model of one year-results slide: its type, background drawable resource, message text
 * and an optional button action. It compares and hashes by all four fields. It writes them to a
 * Parcel in a fixed order that YearResultsSlide$Creator id 0 reads back.
 */
package com.telravia.mobile.presentation.main.promo;

import _COROUTINE._BOUNDARY$$ExternalSyntheticOutline0;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

public final class YearResultsSlide implements Parcelable {

    public static final Parcelable.Creator<YearResultsSlide> CREATOR = new YearResultsSlide$Creator(0);
    /**
     * May be null, meaning the slide has no action button; equals, hashCode and parcelling all
     * accept null.
     */
    public final YearResultsSlide$ActionType actionType;
    public final int backgroundResId;
    /**
     * Kept as a CharSequence so styled text survives, and compared with its own equals.
     */
    public final CharSequence message;
    public final YearResultsSlide$Type type;

    public YearResultsSlide(YearResultsSlide$Type type, int backgroundResId, CharSequence message, YearResultsSlide$ActionType actionType) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(message, "message");
        this.type = type;
        this.backgroundResId = backgroundResId;
        this.message = message;
        this.actionType = actionType;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof YearResultsSlide)) {
            return false;
        }
        YearResultsSlide yearResultsSlide = (YearResultsSlide) obj;
        return this.type == yearResultsSlide.type && this.backgroundResId == yearResultsSlide.backgroundResId && Intrinsics.areEqual(this.message, yearResultsSlide.message) && Intrinsics.areEqual(this.actionType, yearResultsSlide.actionType);
    }

    public final int hashCode() {
        int hashCode = (this.message.hashCode() + _BOUNDARY$$ExternalSyntheticOutline0.m(this.backgroundResId, this.type.hashCode() * 31, 31)) * 31;
        YearResultsSlide$ActionType actionType = this.actionType;
        // A null action adds 0, so a slide without an action hashes from the other three fields
        // only.
        return hashCode + (actionType == null ? 0 : actionType.hashCode());
    }

    public final String toString() {
        return "YearResultsSlide(type=" + this.type + ", backgroundResId=" + this.backgroundResId + ", message=" + ((Object) this.message) + ", actionType=" + this.actionType + ")";
    }

    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.type.name());
        parcel.writeInt(this.backgroundResId);
        // TextUtils.writeToParcel keeps supported spans of the message; the matching read uses
        // CHAR_SEQUENCE_CREATOR.
        TextUtils.writeToParcel(this.message, parcel, i);
        // Written last; any change to this order has to be matched in the Creator.
        parcel.writeParcelable(this.actionType, i);
    }
}
