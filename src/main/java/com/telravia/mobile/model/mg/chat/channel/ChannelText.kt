/*
 * Holds a channel's text-message abilities and length limit; writeToParcel and CREATOR share the
 * order creating, deleting, editing, maxCharsCount, quoting.
 */
package com.telravia.mobile.model.mg.chat.channel

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable

/**
 * What a channel supports for text messages.
 */
data class ChannelText(
    val creating: ChannelFeature,
    val deleting: ChannelFeature,
    val editing: ChannelFeature,
    val maxCharsCount: Int,
    val quoting: ChannelFeature,
) : Queryable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        creating.writeToParcel(parcel, flags)
        deleting.writeToParcel(parcel, flags)
        editing.writeToParcel(parcel, flags)
        // The int sits between the features, so moving it on only one side misaligns every read
        // that follows it.
        parcel.writeInt(maxCharsCount)
        quoting.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChannelText> {
        /**
         * quoting is read last, after the int, matching its place in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): ChannelText = ChannelText(
            ChannelFeature.CREATOR.createFromParcel(parcel),
            ChannelFeature.CREATOR.createFromParcel(parcel),
            ChannelFeature.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            ChannelFeature.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<ChannelText?> = arrayOfNulls(size)
    }
}
