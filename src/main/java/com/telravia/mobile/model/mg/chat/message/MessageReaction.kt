/*
 * Records one reaction with its creation time and optional user id. It is parcelled as a
 * serialized time, then the reaction string, then the user id.
 */
package com.telravia.mobile.model.mg.chat.message

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class MessageReaction(
    val createdAt: LocalDateTime,
    val reaction: String,
    val userId: String?
) : Queryable, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageReaction> = Creator()
    }

    class Creator : Parcelable.Creator<MessageReaction> {
        override fun createFromParcel(parcel: Parcel): MessageReaction {
            // The time returns through Java serialization plus a cast, pairing with
            // writeSerializable below. The read order of time, reaction, then user id must match
            // writeToParcel.
            return MessageReaction(
                parcel.readSerializable() as LocalDateTime,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MessageReaction?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(createdAt)
        dest.writeString(reaction)
        dest.writeString(userId)
    }
}
