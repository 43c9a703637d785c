/*
 * Two customer identifier kinds that pass through a Parcel by constant name.
 */
package com.telravia.mobile.model.mg.chat.customer

import android.os.Parcel
import android.os.Parcelable

/**
 * Which customer identifier a channel reports.
 */
enum class CustomerExternalID : Parcelable {
    ANY,
    PHONE;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The constant is written by name and read with valueOf, so renaming a constant makes
        // valueOf throw on any parcel that still holds the old name.
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CustomerExternalID> {
        override fun createFromParcel(parcel: Parcel): CustomerExternalID = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<CustomerExternalID?> = arrayOfNulls(size)
    }
}
