/*
 * Holds a channel's voice-message abilities and its item limit, writing three ChannelFeature
 * values and an int to a Parcel in the order CREATOR reads them.
 */
package com.telravia.mobile.model.mg.chat.channel

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable

/**
 * What a channel supports for voice messages.
 */
data class ChannelAudio(
    val creating: ChannelFeature,
    val deleting: ChannelFeature,
    val quoting: ChannelFeature,
    val maxItemsCount: Int,
) : Queryable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each feature writes only its name, with no class name, so the reader must call
        // ChannelFeature.CREATOR directly; switching one side to writeParcelable would misalign
        // every later read.
        creating.writeToParcel(parcel, flags)
        deleting.writeToParcel(parcel, flags)
        quoting.writeToParcel(parcel, flags)
        parcel.writeInt(maxItemsCount)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChannelAudio> {
        override fun createFromParcel(parcel: Parcel): ChannelAudio = ChannelAudio(
            ChannelFeature.CREATOR.createFromParcel(parcel),
            ChannelFeature.CREATOR.createFromParcel(parcel),
            ChannelFeature.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
        )

        override fun newArray(size: Int): Array<ChannelAudio?> = arrayOfNulls(size)
    }
}
