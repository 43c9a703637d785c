/*
 * Holds whether a channel can create, delete and edit order messages, as three ChannelFeature
 * names written to and read from a Parcel in the same order.
 */
package com.telravia.mobile.model.mg.chat.channel

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable

/**
 * What a channel supports for order messages.
 */
data class ChannelOrder(
    val creating: ChannelFeature,
    val deleting: ChannelFeature,
    val editing: ChannelFeature,
) : Queryable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This write order must match CREATOR's argument order; all three values share one type,
        // so a mismatch reads back the wrong values instead of failing.
        creating.writeToParcel(parcel, flags)
        deleting.writeToParcel(parcel, flags)
        editing.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChannelOrder> {
        override fun createFromParcel(parcel: Parcel): ChannelOrder = ChannelOrder(
            ChannelFeature.CREATOR.createFromParcel(parcel),
            ChannelFeature.CREATOR.createFromParcel(parcel),
            ChannelFeature.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<ChannelOrder?> = arrayOfNulls(size)
    }
}
