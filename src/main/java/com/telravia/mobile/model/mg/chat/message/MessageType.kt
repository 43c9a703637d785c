/*
 * Parcels a message kind as its constant name, for example AUDIO as the string "AUDIO", and
 * rebuilds it with valueOf.
 */
package com.telravia.mobile.model.mg.chat.message

import android.os.Parcel
import android.os.Parcelable

/**
 * Kind of a chat message.
 */
enum class MessageType : Parcelable {
    TEXT,
    SYSTEM,
    COMMAND,
    ORDER,
    PRODUCT,
    FILE,
    IMAGE,
    AUDIO;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MessageType> {
        /**
         * Throws on a null string or on a name with no matching constant.
         */
        override fun createFromParcel(parcel: Parcel): MessageType = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<MessageType?> = arrayOfNulls(size)
    }
}
