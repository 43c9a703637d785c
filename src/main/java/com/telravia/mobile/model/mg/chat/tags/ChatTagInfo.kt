/*
 * Bundles a chat tag with two counts and writes them to a Parcel field by field, so the creator
 * must read them back in the same order: the two ints, then the nested tag.
 */
package com.telravia.mobile.model.mg.chat.tags

import android.os.Parcel
import android.os.Parcelable

import com.telravia.graphql_builder.meta.Queryable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatTagInfo(
    val customersCount: Int,
    val attachedCount: Int,
    val tag: ChatTag,
) : Queryable, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(customersCount)
        dest.writeInt(attachedCount)
        tag.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<ChatTagInfo> {
        /**
         * Kotlin evaluates arguments left to right, so customersCount is read before
         * attachedCount, matching the order writeToParcel uses.
         */
        override fun createFromParcel(parcel: Parcel): ChatTagInfo =
            ChatTagInfo(parcel.readInt(), parcel.readInt(), ChatTag.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<ChatTagInfo?> = arrayOfNulls(size)
    }
}
