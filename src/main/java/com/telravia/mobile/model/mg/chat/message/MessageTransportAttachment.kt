/*
 * Carries a list of attachment suggestions and parcels it by hand. The layout is an int count
 * followed by each suggestion's own parcel form.
 */
package com.telravia.mobile.model.mg.chat.message

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.mg.chat.suggestion.AttachmentSuggestion
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageTransportAttachment(
    val suggestions: List<AttachmentSuggestion>
) : Queryable, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageTransportAttachment> = Creator()
    }

    class Creator : Parcelable.Creator<MessageTransportAttachment> {
        override fun createFromParcel(parcel: Parcel): MessageTransportAttachment {
            // This count sizes the list and drives the loop, so a count of zero yields an empty
            // list. Each suggestion reads itself through its CREATOR, so this layout must match
            // writeToParcel exactly.
            val size = parcel.readInt()
            val list = ArrayList<AttachmentSuggestion>(size)
            for (i in 0 until size) {
                list.add(AttachmentSuggestion.CREATOR.createFromParcel(parcel))
            }
            return MessageTransportAttachment(list)
        }

        override fun newArray(size: Int): Array<MessageTransportAttachment?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Size first, then each suggestion without a presence marker
        dest.writeInt(suggestions.size)
        // Elements are written back to back with no framing between them. If any suggestion's
        // write and read disagree, every later element is misread.
        for (suggestion in suggestions) {
            suggestion.writeToParcel(dest, flags)
        }
    }
}
