/*
 * Loading state of the sorting view state, with no fields, kept as one shared INSTANCE whose
 * creator is built with argument 19.
 */
package com.telravia.mobile.presentation.main.pick.sorting;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.presentation.main.passcode.PasscodeVM$Args$Creator;

import kotlin.jvm.internal.Intrinsics;

public final class ViewState$Loading extends ViewState {
    public static final ViewState$Loading INSTANCE = new ViewState$Loading();
    public static final Parcelable.Creator<ViewState$Loading> CREATOR = new PasscodeVM$Args$Creator(19);

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // With nothing to save, only a constant 1 is written so that the parcel is not empty.
        parcel.writeInt(1);
    }
}
