/*
 * Parcels the after-timeout rule as its constant name; ChannelSendingPolicy writes and reads it
 * inline, through writeToParcel and this creator.
 */
package com.telravia.mobile.model.mg.chat.sendingpolicy

import android.os.Parcel
import android.os.Parcelable

/**
 * What may be sent once the reply timeout has passed.
 */
enum class SendingPolicyAfterReplyTimeout : Parcelable {
    NO,
    TEMPLATE;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SendingPolicyAfterReplyTimeout> {
        /**
         * A null string fails on the !!, and any name other than NO or TEMPLATE, such as a
         * lowercase one, makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): SendingPolicyAfterReplyTimeout = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<SendingPolicyAfterReplyTimeout?> = arrayOfNulls(size)
    }
}
