package com.telravia.mobile.model.mg.chat

import android.os.Parcel
import android.os.Parcelable

/**
 * What a manager may send in a chat: anything (NONE) or only a template.
 */
enum class ReplyMode : Parcelable {
    NONE,
    TEMPLATE_NEW_CUSTOMER,
    TEMPLATE_AFTER_REPLY_TIMEOUT;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReplyMode> {
        override fun createFromParcel(parcel: Parcel): ReplyMode = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<ReplyMode?> = arrayOfNulls(size)
    }
}
