/*
 * Parcels a reply suggestion as three nullable strings in the order type, title, payload, and
 * rebuilds it by reading them in that same order.
 */
package com.telravia.mobile.model.mg.chat.suggestion

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable

/**
 * A reply suggestion attached to a message by the channel: its kind and text.
 */
data class AttachmentSuggestion(
    val type: String?,
    val title: String?,
    val payload: String?,
) : Queryable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(payload)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AttachmentSuggestion> {
        /**
         * The three reads look alike, so the argument order must match the write order; a swap
         * would silently exchange fields rather than fail.
         */
        override fun createFromParcel(parcel: Parcel): AttachmentSuggestion =
            AttachmentSuggestion(parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<AttachmentSuggestion?> = arrayOfNulls(size)
    }
}
