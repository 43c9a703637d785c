/*
 * Holds a channel's file-message abilities and limits; writeToParcel and CREATOR share one field
 * order: three features, three ints, then quoting.
 */
package com.telravia.mobile.model.mg.chat.channel

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable

/**
 * What a channel supports for file messages.
 */
data class ChannelFile(
    val creating: ChannelFeature,
    val deleting: ChannelFeature,
    val editing: ChannelFeature,
    val maxAttachmentSize: Int,
    val maxItemsCount: Int,
    val noteMaxCharsCount: Int,
    val quoting: ChannelFeature,
) : Queryable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        creating.writeToParcel(parcel, flags)
        deleting.writeToParcel(parcel, flags)
        editing.writeToParcel(parcel, flags)
        // These three ints sit side by side, so swapping two of them in only one method raises no
        // error but silently exchanges the values, e.g. a maxItemsCount of 10 comes back as
        // maxAttachmentSize.
        parcel.writeInt(maxAttachmentSize)
        parcel.writeInt(maxItemsCount)
        parcel.writeInt(noteMaxCharsCount)
        quoting.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChannelFile> {
        /**
         * Features are read through ChannelFeature.CREATOR because they were written without a
         * class name.
         */
        override fun createFromParcel(parcel: Parcel): ChannelFile = ChannelFile(
            ChannelFeature.CREATOR.createFromParcel(parcel),
            ChannelFeature.CREATOR.createFromParcel(parcel),
            ChannelFeature.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            ChannelFeature.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<ChannelFile?> = arrayOfNulls(size)
    }
}
