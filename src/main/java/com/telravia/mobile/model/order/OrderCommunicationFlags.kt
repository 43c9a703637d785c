/*
 * Holds two boolean flags for an order. It is read from JSON through a generated Moshi adapter and
 * passed between Android components as a Parcelable written as two ints.
 */
package com.telravia.mobile.model.order

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderCommunicationFlags(
    val letterComplaintExist: Boolean,
    val mgWriteTemplateMessageAllowed: Boolean
) : Queryable, Parcelable {

    override fun describeContents() = 0

    /**
     * Each boolean is written as 1 or 0, and createFromParcel must read the two ints back in this
     * same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(if (letterComplaintExist) 1 else 0)
            writeInt(if (mgWriteTemplateMessageAllowed) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<OrderCommunicationFlags> {
        /**
         * Any nonzero int reads as true, so 1 becomes true and 0 becomes false.
         */
        override fun createFromParcel(parcel: Parcel) = OrderCommunicationFlags(
            letterComplaintExist = parcel.readInt() != 0,
            mgWriteTemplateMessageAllowed = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<out OrderCommunicationFlags?> =
            arrayOfNulls(size)
    }
}
