/*
 * Parcelable record of one fragment: its class name, its arguments and its saved state, written in
 * that order. Only fragmentName is checked for null, so args and state may be null. Parcel's
 * writeBundle and writeParcelable both accept a null value.
 */
package com.telravia.multi_backstack;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class BackStackEntry implements Parcelable {
    public static final Parcelable.Creator<BackStackEntry> CREATOR = new BackStackParcelableCreator(17);
    public final Bundle args;
    public final String fragmentName;
    public final Fragment.SavedState state;

    public BackStackEntry(String fragmentName, Bundle args, Fragment.SavedState state) {
        Intrinsics.checkNotNullParameter(fragmentName, "fragmentName");
        this.fragmentName = fragmentName;
        this.args = args;
        this.state = state;
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.fragmentName);
        parcel.writeBundle(this.args);
        // writeParcelable writes the state's class name before its contents, unlike the inline
        // entries in BackStack.
        parcel.writeParcelable(this.state, i);
    }
}
