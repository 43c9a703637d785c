/*
 * Error state of the sorting view state. It holds a non-null Throwable and writes it into a Parcel
 * with Java serialization, and the reading side is the shared creator built with argument 18.
 */
package com.telravia.mobile.presentation.main.pick.sorting;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.presentation.main.passcode.PasscodeVM$Args$Creator;

import kotlin.jvm.internal.Intrinsics;

public final class ViewState$Error extends ViewState {
    public static final Parcelable.Creator<ViewState$Error> CREATOR = new PasscodeVM$Args$Creator(18);
    public final Throwable error;

    public int describeContents() {
        return 0;
    }

    public ViewState$Error(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // writeSerializable requires the Throwable and everything it references to be
        // serializable, otherwise writing the parcel fails.
        parcel.writeSerializable(this.error);
    }
}
