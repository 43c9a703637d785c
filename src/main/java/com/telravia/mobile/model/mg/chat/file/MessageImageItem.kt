/*
 * Holds one image attached to a chat message, with its pixel width and height; a generated Moshi
 * adapter builds it from JSON, and it is passed as a Parcelable. The parcel layout follows the
 * constructor order: id, fileId, caption, height, url, size, width.
 */
package com.telravia.mobile.model.mg.chat.file

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.GqlFragment
import com.telravia.graphql_builder.meta.Queryable
import com.squareup.moshi.JsonClass

@GqlFragment(onType = "MessageImageItem")
@JsonClass(generateAdapter = true)
data class MessageImageItem(
    override val id: String,
    override val fileId: String,
    override val caption: String?,
    val height: Int,
    override val url: String,
    override val size: Long,
    val width: Int
) : FileItem, Queryable, Parcelable {

    override fun describeContents() = 0

    /**
     * Each write needs a matching read in createFromParcel. Height and width are both Int, so if
     * their order differs between the two methods, nothing fails and the dimensions are silently
     * swapped.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(fileId)
        out.writeString(caption)
        out.writeInt(height)
        out.writeString(url)
        out.writeLong(size)
        out.writeInt(width)
    }

    class Creator : Parcelable.Creator<MessageImageItem> {
        override fun createFromParcel(parcel: Parcel): MessageImageItem = MessageImageItem(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readInt(),
        )

        override fun newArray(size: Int): Array<MessageImageItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageImageItem> = Creator()
    }
}
