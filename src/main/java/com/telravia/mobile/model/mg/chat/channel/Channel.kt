/*
 * Holds a gateway channel and writes each field to a Parcel in the order CREATOR reads it back;
 * the nullable fields are written so that null survives the round trip.
 */
package com.telravia.mobile.model.mg.chat.channel

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.GqlFragment
import com.telravia.mobile.model.mg.chat.Author

/**
 * A channel (messenger account) of the chat gateway with what it supports.
 */
@GqlFragment(onType = "Channel")
data class Channel(
    override val id: String,
    val externalId: String?,
    override val name: String?,
    override val avatar: String?,
    val type: ChannelType?,
    val active: Boolean?,
    val settings: ChannelSettings?,
) : Author {

    /** Whether the channel is switched on; a channel the gateway says nothing about is not. */
    val isActive: Boolean get() = active == true

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(externalId)
        parcel.writeString(name)
        parcel.writeString(avatar)
        // The enum is written as its name or as null; on read, a null string skips valueOf, so the
        // type stays null.
        parcel.writeString(type?.name)
        // writeValue records a type tag, so a null active comes back as null rather than false;
        // isActive then treats that null as false.
        parcel.writeValue(active)
        parcel.writeParcelable(settings, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Channel> {
        /**
         * Only id is read with !!, which matches the non-null id that writeToParcel always writes.
         */
        override fun createFromParcel(parcel: Parcel): Channel = Channel(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()?.let { ChannelType.valueOf(it) },
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            parcel.readParcelable(ChannelSettings::class.java.classLoader),
        )

        override fun newArray(size: Int): Array<Channel?> = arrayOfNulls(size)
    }
}
