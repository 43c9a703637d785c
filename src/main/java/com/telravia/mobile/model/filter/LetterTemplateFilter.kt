/*
 * Filters letter templates by active state and an optional list of event types, and parcels them
 * by hand. The list is written as a presence flag, a size and each item's own parcel data, and
 * CREATOR reverses that layout. customerSendMessage builds the preset for active templates on the
 * customer message event.
 */
package com.telravia.mobile.model.filter

import android.os.Parcel
import android.os.Parcelable
import com.telravia.mobile.model.letter.LetterTemplateEventType

data class LetterTemplateFilter(
    val active: Boolean,
    val event: List<LetterTemplateEventType>? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is written as 1 or 0, and it is read back as true for any non-zero int.
        parcel.writeInt(if (active) 1 else 0)
        event?.let {
            // Presence flag, then size, then the items
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (item in it) {
                item.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LetterTemplateFilter> =
            object : Parcelable.Creator<LetterTemplateFilter> {
                override fun createFromParcel(parcel: Parcel): LetterTemplateFilter {
                    val active = parcel.readInt() != 0
                    // A flag of 0 means a null list. An empty list writes flag 1 and size 0, so it
                    // reads back empty, not null.
                    val event = if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        val list = ArrayList<LetterTemplateEventType>(size)
                        repeat(size) {
                            // Items are read with the event type's CREATOR, which mirrors
                            // item.writeToParcel. For example, one event writes 1, 1, 1 followed
                            // by the item's data.
                            list.add(LetterTemplateEventType.CREATOR.createFromParcel(parcel))
                        }
                        list
                    }
                    return LetterTemplateFilter(
                        active = active,
                        event = event,
                    )
                }

                override fun newArray(size: Int): Array<LetterTemplateFilter?> = arrayOfNulls(size)
            }

        fun customerSendMessage(): LetterTemplateFilter = LetterTemplateFilter(
            active = true,
            event = listOf(LetterTemplateEventType.CUSTOMER_SEND_MESSAGE)
        )
    }
}
