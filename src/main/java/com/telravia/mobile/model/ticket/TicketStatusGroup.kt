/*
 * Parcels a ticket status group as its constant's name; the CREATOR reads the name back and
 * resolves it with valueOf.
 */
package com.telravia.mobile.model.ticket

import android.os.Parcel
import android.os.Parcelable

/**
 * The state of support tickets a list can be narrowed to.
 */
enum class TicketStatusGroup : Parcelable {
    OPEN,
    CLOSED;

    /**
     * The parcel holds the name, not the ordinal, so reordering the constants doesn't change how
     * parcels are read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TicketStatusGroup> {
        override fun createFromParcel(parcel: Parcel): TicketStatusGroup = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<TicketStatusGroup?> = arrayOfNulls(size)
    }
}
