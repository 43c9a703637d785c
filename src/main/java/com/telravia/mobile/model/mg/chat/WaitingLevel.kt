/*
 * Three urgency levels that travel through a Parcel by constant name.
 */
package com.telravia.mobile.model.mg.chat

import android.os.Parcel
import android.os.Parcelable

/**
 * How urgently a chat waits for a reply.
 */
enum class WaitingLevel : Parcelable {
    NONE,
    WARNING,
    DANGER;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The name is written, not the ordinal, so reordering the constants keeps parcels
        // readable; valueOf throws on a name that is not among them.
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WaitingLevel> {
        override fun createFromParcel(parcel: Parcel): WaitingLevel = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<WaitingLevel?> = arrayOfNulls(size)
    }
}
