/*
 * Parcels a chat tag as its name and then its colour code's constant name, or null when the tag
 * has none, and restores the colour with valueOf.
 */
package com.telravia.mobile.model.mg.chat.tags

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.other.TagColorCode

/**
 * A tag of a chat's customer with its colour.
 */
data class ChatTag(
    val name: String,
    val colorCode: TagColorCode?,
) : Queryable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(colorCode?.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChatTag> {
        /**
         * The name is non-null when written, so the !! holds for parcels written here; an unknown
         * colour name makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): ChatTag = ChatTag(
            parcel.readString()!!,
            parcel.readString()?.let { TagColorCode.valueOf(it) },
        )

        override fun newArray(size: Int): Array<ChatTag?> = arrayOfNulls(size)
    }
}
