/*
 * Makes the message action enum parcelable by its constant name: writeToParcel stores the name,
 * and the creator reads it back through valueOf.
 */
package com.telravia.mobile.model.mg.chat.message

import android.os.Parcel
import android.os.Parcelable

/**
 * An action a manager may take on a chat message.
 */
enum class MessageAction : Parcelable {
    EDIT,
    DELETE,
    QUOTE;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MessageAction> {
        /**
         * Throws if the string is null or names no constant.
         */
        override fun createFromParcel(parcel: Parcel): MessageAction = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<MessageAction?> = arrayOfNulls(size)
    }
}
