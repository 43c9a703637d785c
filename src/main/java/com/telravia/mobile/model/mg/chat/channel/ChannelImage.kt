/*
 * Carries four ChannelFeature values and three integer limits in an immutable data class that
 * Moshi builds from JSON through a generated adapter and that Android can flatten into a Parcel.
 * writeToParcel and createFromParcel share one positional layout with no field tags, so both must
 * list the fields in the same order.
 */
package com.telravia.mobile.model.mg.chat.channel

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelImage(
    val creating: ChannelFeature,
    val deleting: ChannelFeature,
    val editing: ChannelFeature,
    val maxAttachmentSize: Int,
    val maxItemsCount: Int,
    val noteMaxCharsCount: Int,
    val quoting: ChannelFeature,
) : Queryable, Parcelable {

    override fun describeContents() = 0

    /**
     * The write order is the layout: creating, deleting, editing, the three ints, then quoting.
     * Reordering only one side would make createFromParcel assign values to the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        creating.writeToParcel(this, flags)
        deleting.writeToParcel(this, flags)
        editing.writeToParcel(this, flags)
        writeInt(maxAttachmentSize)
        writeInt(maxItemsCount)
        writeInt(noteMaxCharsCount)
        quoting.writeToParcel(this, flags)
    }

    companion object CREATOR : Parcelable.Creator<ChannelImage> {

        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            ChannelImage(
                ChannelFeature.CREATOR.createFromParcel(this),
                ChannelFeature.CREATOR.createFromParcel(this),
                ChannelFeature.CREATOR.createFromParcel(this),
                readInt(),
                readInt(),
                readInt(),
                ChannelFeature.CREATOR.createFromParcel(this),
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ChannelImage>(size)
    }
}
