/*
 * Models a file attached to a ticket that lives at a remote URL, and fills the AbstractFile and
 * RemoteFile properties from its four constructor fields. Only those four fields cross a Parcel:
 * writeToParcel writes id, name, date and url, and Creator reads them back in that same order, so
 * the two sides must change together.
 */
package com.telravia.mobile.model.ticket

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.other.AbstractFile
import com.telravia.mobile.model.other.RemoteFile
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Generated equals, hashCode and copy use only the four constructor properties, not the derived
 * ones below.
 */
data class Document(
    val id: String,
    val originalName: String,
    override val createdAt: LocalDateTime,
    override val url: String,
) : AbstractFile(), Queryable, RemoteFile, Parcelable {

    @Transient
    override val fileName: String = originalName

    @Transient
    override val uri: Uri = Uri.parse(url)

    /**
     * Nothing in this class assigns it, so it stays null, and it is not parcelled.
     */
    @Transient
    override var type: String? = null
        private set

    /**
     * Likewise stays 0 here and is not parcelled.
     */
    @Transient
    override var size: Long = 0L
        private set

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(originalName)
        writeDateTime(parcel, createdAt)
        parcel.writeString(url)
    }

    class Creator : Parcelable.Creator<Document> {
        /**
         * Each !! throws if a string was written as null or the date flag was 0.
         */
        override fun createFromParcel(parcel: Parcel): Document {
            return Document(
                parcel.readString()!!,
                parcel.readString()!!,
                readDateTime(parcel)!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<Document?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Document> = Creator()

        // Date is stored as a presence flag followed by epoch seconds at the device's current offset
        private fun writeDateTime(parcel: Parcel, value: LocalDateTime?) {
            if (value != null) {
                parcel.writeInt(1)
                val offset = ZoneId.systemDefault().rules.getOffset(Instant.now())
                // Nanoseconds are dropped: 12:00:00.5 at +03:00 is written as the epoch second of
                // 09:00:00 UTC.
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
            // Uses the offset at read time, so that 09:00 UTC second read back at +03:00 gives
            // 12:00 again.
            return LocalDateTime.ofEpochSecond(epochSecond, 0, ZoneId.systemDefault().rules.getOffset(Instant.now()))
        }
    }
}
