/*
 * Parcels a ticket's read state as its constant's name, which the CREATOR turns back into the
 * constant with valueOf.
 */
package com.telravia.mobile.model.ticket

import android.os.Parcel
import android.os.Parcelable

/**
 * Whether a support ticket was read.
 */
enum class ReadType : Parcelable {
    READ,
    UNREAD;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReadType> {
        /**
         * A null string throws at !!, and a name matching no constant throws in valueOf.
         */
        override fun createFromParcel(parcel: Parcel): ReadType = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<ReadType?> = arrayOfNulls(size)
    }
}
