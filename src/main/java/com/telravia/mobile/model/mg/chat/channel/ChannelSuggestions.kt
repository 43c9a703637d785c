/*
 * Holds which email, phone and text reply suggestions a channel supports, and moves the three
 * ChannelFeature values through a Parcel in a fixed order.
 */
package com.telravia.mobile.model.mg.chat.channel

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable

/**
 * Which reply suggestions a channel supports.
 */
data class ChannelSuggestions(
    val email: ChannelFeature,
    val phone: ChannelFeature,
    val text: ChannelFeature,
) : Queryable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // CREATOR shares the order email, phone, text and reads each value by constant name
        // through ChannelFeature.CREATOR, with no class name in between.
        email.writeToParcel(parcel, flags)
        phone.writeToParcel(parcel, flags)
        text.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChannelSuggestions> {
        override fun createFromParcel(parcel: Parcel): ChannelSuggestions = ChannelSuggestions(
            ChannelFeature.CREATOR.createFromParcel(parcel),
            ChannelFeature.CREATOR.createFromParcel(parcel),
            ChannelFeature.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<ChannelSuggestions?> = arrayOfNulls(size)
    }
}
