/*
 * Parcels a product line by hand in the order name, quantity, price, image; quantity and price go
 * as nested parcelables and may be null.
 */
package com.telravia.mobile.model.mg.chat.order

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.mg.chat.Cost
import com.telravia.mobile.model.mg.chat.Quantity

/**
 * A product line of an order in a chat message about it.
 */
data class OrderItem(
    val name: String?,
    val quantity: Quantity?,
    val price: Cost?,
    val image: String?,
) : Queryable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeParcelable(quantity, flags)
        parcel.writeParcelable(price, flags)
        // The image is the last slot, so createFromParcel reads it with its final readString.
        parcel.writeString(image)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderItem> {
        /**
         * Reads the slots in the write order; the class loaders of Quantity and Cost let
         * readParcelable find their creators.
         */
        override fun createFromParcel(parcel: Parcel): OrderItem = OrderItem(
            parcel.readString(),
            parcel.readParcelable(Quantity::class.java.classLoader),
            parcel.readParcelable(Cost::class.java.classLoader),
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<OrderItem?> = arrayOfNulls(size)
    }
}
