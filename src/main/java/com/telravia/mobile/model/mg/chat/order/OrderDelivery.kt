/*
 * Parcels an order's delivery by hand as four slots in a fixed order: name, price, address,
 * comment. The price goes as a nested parcelable and the rest as nullable strings.
 */
package com.telravia.mobile.model.mg.chat.order

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.mg.chat.Cost

/**
 * The delivery of an order in a chat message about it.
 */
data class OrderDelivery(
    val name: String?,
    val price: Cost?,
    val address: String?,
    val comment: String?,
) : Queryable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // A null price is written as a null marker and read back as null.
        parcel.writeParcelable(price, flags)
        parcel.writeString(address)
        parcel.writeString(comment)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderDelivery> {
        /**
         * Reads in the write order. Three of the slots are strings, so swapping two reads would
         * move a value into the wrong field without any error.
         */
        override fun createFromParcel(parcel: Parcel): OrderDelivery = OrderDelivery(
            parcel.readString(),
            parcel.readParcelable(Cost::class.java.classLoader),
            parcel.readString(),
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<OrderDelivery?> = arrayOfNulls(size)
    }
}
