/*
 * Holds one transcript segment, read from JSON by Moshi and written to an Android Parcel by hand,
 * with CREATOR rebuilding it in the same field order.
 */
package com.telravia.mobile.model.call

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TranscriptSegment(
    val end: Int?,
    val number: Int?,
    val start: Int?,
    val text: String?,
) : Parcelable, Queryable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable Int is written as a presence flag and then the value, so end null with
        // number 5 writes 0, then 1, 5.
        if (end == null) parcel.writeInt(0) else parcel.writeInt(1).also { parcel.writeInt(end) }
        if (number == null) parcel.writeInt(0) else parcel.writeInt(1).also { parcel.writeInt(number) }
        if (start == null) parcel.writeInt(0) else parcel.writeInt(1).also { parcel.writeInt(start) }
        parcel.writeString(text)
    }

    class Creator : Parcelable.Creator<TranscriptSegment> {
        override fun createFromParcel(parcel: Parcel): TranscriptSegment {
            // Arguments are evaluated left to right, so reads follow the write order, and each
            // flag decides whether a value int is read next.
            return TranscriptSegment(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<TranscriptSegment?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TranscriptSegment> = Creator()
    }
}
