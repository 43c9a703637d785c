package com.telravia.mobile.model.mg.chat.message

import android.os.Parcel
import android.os.Parcelable

/**
 * Delivery state of a chat message; SENDING and FAILED are the app's own states of an outgoing message.
 */
enum class MessageStatus : Parcelable {
    UNDEFINED,
    SENDING,
    SENT,
    RECEIVED,
    DELIVERED,
    SEEN,
    FAILED;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MessageStatus> {
        override fun createFromParcel(parcel: Parcel): MessageStatus = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<MessageStatus?> = arrayOfNulls(size)
    }
}
