/*
 * Wraps only a message id and parcels it as a single string.
 */
package com.telravia.mobile.model.mg.chat.message

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageOnlyId(
    val id: String
) : Queryable, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageOnlyId> = Creator()
    }

    class Creator : Parcelable.Creator<MessageOnlyId> {
        override fun createFromParcel(parcel: Parcel): MessageOnlyId {
            // writeToParcel always writes the non-null id, so this assertion holds for parcels it
            // produced. A null at this position throws.
            return MessageOnlyId(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MessageOnlyId?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }
}
