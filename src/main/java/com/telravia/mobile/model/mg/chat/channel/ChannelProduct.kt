/*
 * Holds whether a channel can create, delete and edit product messages, and moves the three
 * ChannelFeature values through a Parcel.
 */
package com.telravia.mobile.model.mg.chat.channel

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable

/**
 * What a channel supports for product messages.
 */
data class ChannelProduct(
    val creating: ChannelFeature,
    val deleting: ChannelFeature,
    val editing: ChannelFeature,
) : Queryable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each value writes only its constant name and CREATOR reads them by position, so
        // creating, deleting and editing must keep this order on both sides or the values swap
        // without error.
        creating.writeToParcel(parcel, flags)
        deleting.writeToParcel(parcel, flags)
        editing.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChannelProduct> {
        override fun createFromParcel(parcel: Parcel): ChannelProduct = ChannelProduct(
            ChannelFeature.CREATOR.createFromParcel(parcel),
            ChannelFeature.CREATOR.createFromParcel(parcel),
            ChannelFeature.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<ChannelProduct?> = arrayOfNulls(size)
    }
}
