package com.telravia.mobile.model.mg.chat.channel

import android.os.Parcel
import android.os.Parcelable

/**
 * Whether a channel supports a feature: not at all, only sending, only receiving or both.
 */
enum class ChannelFeature : Parcelable {
    NONE,
    SEND,
    RECEIVE,
    BOTH;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChannelFeature> {
        override fun createFromParcel(parcel: Parcel): ChannelFeature = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<ChannelFeature?> = arrayOfNulls(size)
    }
}
