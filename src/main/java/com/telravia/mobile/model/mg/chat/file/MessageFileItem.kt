/*
 * Holds one file attached to a chat message; a generated Moshi adapter builds it from JSON, and it
 * is passed between Android components as a Parcelable. writeToParcel and Creator.createFromParcel
 * must handle the fields in the same order: id, fileId, caption, size, url.
 */
package com.telravia.mobile.model.mg.chat.file

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.GqlFragment
import com.telravia.graphql_builder.meta.Queryable
import com.squareup.moshi.JsonClass

@GqlFragment(onType = "MessageFileItem")
@JsonClass(generateAdapter = true)
data class MessageFileItem(
    override val id: String,
    override val fileId: String,
    override val caption: String?,
    override val size: Long,
    override val url: String
) : FileItem, Queryable, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(fileId)
        out.writeString(caption)
        out.writeLong(size)
        out.writeString(url)
    }

    class Creator : Parcelable.Creator<MessageFileItem> {
        /**
         * Reads the values back in the order writeToParcel wrote them. The !! makes a null id,
         * fileId or url throw, while caption may stay null.
         */
        override fun createFromParcel(parcel: Parcel): MessageFileItem = MessageFileItem(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readLong(),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<MessageFileItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageFileItem> = Creator()
    }
}
