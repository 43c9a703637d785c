/*
 * Holds which delivery and read states a channel reports, passed through a Parcel as two
 * ChannelFeature names.
 */
package com.telravia.mobile.model.mg.chat.channel

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable

/**
 * Which message states a channel reports.
 */
data class ChannelStatus(
    val delivered: ChannelFeature,
    val read: ChannelFeature,
) : Queryable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // delivered comes first and read second in both methods; reordering only one side would
        // swap the two values, since neither carries a label.
        delivered.writeToParcel(parcel, flags)
        read.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChannelStatus> {
        override fun createFromParcel(parcel: Parcel): ChannelStatus = ChannelStatus(
            ChannelFeature.CREATOR.createFromParcel(parcel),
            ChannelFeature.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<ChannelStatus?> = arrayOfNulls(size)
    }
}
