/*
 * Pairs a list of strings with an integer count. ChannelReactionsJsonAdapter parses it from JSON,
 * and it is parcelled as a string list followed by an int, read back in that same order.
 */
package com.telravia.mobile.model.mg.chat.channel

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelReactions(
    val dictionary: List<String>,
    val maxCount: Int,
) : Queryable, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeStringList(dictionary)
        writeInt(maxCount)
    }

    companion object CREATOR : Parcelable.Creator<ChannelReactions> {

        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            ChannelReactions(
                createStringArrayList()!!,
                readInt(),
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ChannelReactions>(size)
    }
}
