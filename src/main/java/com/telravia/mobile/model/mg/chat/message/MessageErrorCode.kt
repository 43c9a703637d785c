/*
 * Parcels a delivery error code as its constant name and restores it with valueOf, so parcels hold
 * names rather than ordinals and reordering the constants does not change them.
 */
package com.telravia.mobile.model.mg.chat.message

import android.os.Parcel
import android.os.Parcelable

/**
 * Why a chat message could not be delivered.
 */
enum class MessageErrorCode : Parcelable {
    GENERAL,
    CUSTOMER_NOT_EXISTS,
    REPLY_TIMED_OUT,
    SPAM_SUSPICION,
    ACCESS_RESTRICTED,
    ASYNC_SEND_TIMEOUT,
    MALFORMED_RESPONSE,
    NETWORK_ERROR,
    UNKNOWN;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MessageErrorCode> {
        /**
         * A null string fails on the !!, and a renamed or removed name makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): MessageErrorCode = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<MessageErrorCode?> = arrayOfNulls(size)
    }
}
