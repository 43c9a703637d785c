/*
 * Holds an error code with optional text and parcels it by hand. The code's own parcel form is
 * written first, then the text string, and the Creator reads them back in that order.
 */
package com.telravia.mobile.model.mg.chat.message

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageError(
    val code: MessageErrorCode,
    val text: String?,
) : Queryable, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageError> = Creator()
    }

    class Creator : Parcelable.Creator<MessageError> {
        override fun createFromParcel(parcel: Parcel): MessageError {
            return MessageError(
                MessageErrorCode.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MessageError?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * This write order must match createFromParcel. A field added here needs a read at the same
     * position there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        code.writeToParcel(dest, flags)
        dest.writeString(text)
    }
}
