/*
 * Holds an optional attached tag and an optional list of tag strings, and parcels them in a fixed
 * order that the creator mirrors: an int flag, then the tag if the flag is set, then the list.
 */
package com.telravia.mobile.model.mg.chat.tags

import android.os.Parcel
import android.os.Parcelable

import com.telravia.graphql_builder.meta.Queryable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatTags(
    val attached: ChatTag?,
    val tags: List<String>?,
) : Queryable, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A presence flag precedes the optional attached tag
        attached?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
        // writeStringList accepts a null list and createStringArrayList returns null for it, so a
        // missing tags list comes back as null.
        dest.writeStringList(tags)
    }

    companion object CREATOR : Parcelable.Creator<ChatTags> {
        override fun createFromParcel(parcel: Parcel): ChatTags = ChatTags(
            if (parcel.readInt() == 0) null else ChatTag.CREATOR.createFromParcel(parcel),
            parcel.createStringArrayList(),
        )

        override fun newArray(size: Int): Array<ChatTags?> = arrayOfNulls(size)
    }
}
