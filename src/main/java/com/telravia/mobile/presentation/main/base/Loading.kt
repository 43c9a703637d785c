/*
 * Loading is a single shared view state with nothing to restore, but it still goes through a
 * Parcel as one marker int.
 */
package com.telravia.mobile.presentation.main.base

import android.os.Parcel
import android.os.Parcelable

object Loading : ViewState(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int): Unit =
        parcel.writeInt(1)

    @JvmField
    val CREATOR: Parcelable.Creator<Loading> = object : Parcelable.Creator<Loading> {
        override fun createFromParcel(parcel: Parcel): Loading {
            // The marker int is read and discarded so the parcel position matches what
            // writeToParcel wrote.
            parcel.readInt()
            return Loading
        }

        override fun newArray(size: Int): Array<Loading?> =
            arrayOfNulls(size)
    }
}
