/*
 * Parcels a support-answer rating as its constant's name; the CREATOR looks that name up again
 * with valueOf.
 */
package com.telravia.mobile.model.ticket

import android.os.Parcel
import android.os.Parcelable

/**
 * A rating of a support answer.
 */
enum class Mark : Parcelable {
    POSITIVE,
    NEGATIVE;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Mark> {
        /**
         * Throws at !! when the string is null, and in valueOf when it names no constant.
         */
        override fun createFromParcel(parcel: Parcel): Mark = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<Mark?> = arrayOfNulls(size)
    }
}
