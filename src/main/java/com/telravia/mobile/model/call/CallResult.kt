/*
 * Lists how a call ended and parcels each value by its constant name, read back through valueOf,
 * so a missing or unknown name throws while reading.
 */
package com.telravia.mobile.model.call

import android.os.Parcel
import android.os.Parcelable

/**
 * How a call ended.
 */
enum class CallResult : Parcelable {
    ANSWERED,
    NO_ANSWER,
    BUSY,
    FAILED;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CallResult> {
        override fun createFromParcel(parcel: Parcel): CallResult = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<CallResult?> = arrayOfNulls(size)
    }
}
