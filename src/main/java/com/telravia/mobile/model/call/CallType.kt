/*
 * Gives a call's direction and parcels it by constant name, restored through valueOf, so a missing
 * or unrecognised name throws when read.
 */
package com.telravia.mobile.model.call

import android.os.Parcel
import android.os.Parcelable

/**
 * Direction of a call.
 */
enum class CallType : Parcelable {
    IN,
    OUT;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CallType> {
        override fun createFromParcel(parcel: Parcel): CallType = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<CallType?> = arrayOfNulls(size)
    }
}
