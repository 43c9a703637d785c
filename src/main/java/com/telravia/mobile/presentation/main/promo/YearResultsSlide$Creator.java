/*
 * A single Parcelable.Creator serves the slide and its four action types, with classId choosing
 * which type createFromParcel builds and newArray allocates. Id 0 is the slide, 1 Close, 2
 * GetChatConsolution and 3 GetPresent; any other value gives SubmitFeedback.
 */
package com.telravia.mobile.presentation.main.promo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

public final class YearResultsSlide$Creator implements Parcelable.Creator {
    public final int classId;

    public YearResultsSlide$Creator(int classId) {
        this.classId = classId;
    }

    public final Object createFromParcel(Parcel parcel) {
        switch (this.classId) {
            case 0:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads fields in the exact order YearResultsSlide.writeToParcel writes them: type
                // name, background id, message, then action. valueOf throws
                // IllegalArgumentException for a name the enum does not have.
                return new YearResultsSlide(YearResultsSlide$Type.valueOf(parcel.readString()), parcel.readInt(), (CharSequence) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel), (YearResultsSlide$ActionType) parcel.readParcelable(YearResultsSlide.class.getClassLoader()));
            case 1:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The marker int written by the singleton is read and dropped, so the parcel
                // position moves past it.
                parcel.readInt();
                return YearResultsSlide$ActionType$Close.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return YearResultsSlide$ActionType$GetChatConsolution.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new YearResultsSlide$ActionType$GetPresent(parcel.readString());
            // The default covers id 4 and every other id, so any id outside 0 to 3 also gives
            // SubmitFeedback.
            default:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return YearResultsSlide$ActionType$SubmitFeedback.INSTANCE;
        }
    }

    public final Object[] newArray(int size) {
        switch (this.classId) {
            case 0:
                return new YearResultsSlide[size];
            case 1:
                return new YearResultsSlide$ActionType$Close[size];
            case 2:
                return new YearResultsSlide$ActionType$GetChatConsolution[size];
            case 3:
                return new YearResultsSlide$ActionType$GetPresent[size];
            default:
                // Array type follows the same id mapping as createFromParcel.
                return new YearResultsSlide$ActionType$SubmitFeedback[size];
        }
    }
}
