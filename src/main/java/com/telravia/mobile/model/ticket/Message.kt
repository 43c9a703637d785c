/*
 * Models one message of a ticket: its text, an optional nickname, attached Documents and an
 * optional Mark, read from JSON through a Moshi-generated adapter and flattened to a Parcel.
 * writeToParcel writes fields in a fixed order and Creator reads exactly that order, handing each
 * document to Document.CREATOR and the mark to Mark.CREATOR, so a change on one side needs the
 * same change on the other.
 */
package com.telravia.mobile.model.ticket

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.squareup.moshi.JsonClass
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * mark is a var and part of equals and hashCode, so reassigning it changes the hash of a message
 * already held in a hash-based collection.
 */
@JsonClass(generateAdapter = true)
data class Message(
    val id: String,
    val createdAt: LocalDateTime,
    val documents: List<Document>,
    var mark: Mark?,
    val nickname: String?,
    val text: String,
) : Queryable, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        writeDateTime(parcel, createdAt)
        // The count prefix tells the reader how many Documents follow; an empty list writes just
        // 0.
        parcel.writeInt(documents.size)
        for (document in documents) {
            document.writeToParcel(parcel, flags)
        }
        // The local copy lets the null check smart-cast the mutable property.
        val mark = this.mark
        if (mark == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mark.writeToParcel(parcel, flags)
        }
        parcel.writeString(nickname)
        parcel.writeString(text)
    }

    class Creator : Parcelable.Creator<Message> {
        override fun createFromParcel(parcel: Parcel): Message {
            val id = parcel.readString()
            val createdAt = readDateTime(parcel)
            val count = parcel.readInt()
            val documents = ArrayList<Document>(count)
            for (i in 0 until count) {
                documents.add(Document.CREATOR.createFromParcel(parcel))
            }
            // A nonzero flag means a Mark follows, matching the 1 written in writeToParcel.
            val mark = if (parcel.readInt() != 0) Mark.CREATOR.createFromParcel(parcel) else null
            val nickname = parcel.readString()
            val text = parcel.readString()
            // id, createdAt and text must be present or !! throws; nickname may stay null.
            return Message(
                id!!,
                createdAt!!,
                documents,
                mark,
                nickname,
                text!!,
            )
        }

        override fun newArray(size: Int): Array<Message?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Message> = Creator()

        // Date is stored as a presence flag followed by epoch seconds at the device's current offset
        private fun writeDateTime(parcel: Parcel, value: LocalDateTime?) {
            if (value != null) {
                parcel.writeInt(1)
                val offset = ZoneId.systemDefault().rules.getOffset(Instant.now())
                parcel.writeLong(value.toEpochSecond(offset))
            } else {
                parcel.writeInt(0)
            }
        }

        private fun readDateTime(parcel: Parcel): LocalDateTime? {
            if (parcel.readInt() == 0) {
                return null
            }
            val epochSecond = parcel.readLong()
            return LocalDateTime.ofEpochSecond(epochSecond, 0, ZoneId.systemDefault().rules.getOffset(Instant.now()))
        }
    }
}
