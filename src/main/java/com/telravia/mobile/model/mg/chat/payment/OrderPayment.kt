/*
 * Parcels an order payment by hand: the name as a string, then the amount and the status as nested
 * parcelables. Each is nullable and is read back in that order.
 */
package com.telravia.mobile.model.mg.chat.payment

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.mg.chat.Cost

/**
 * A payment of an order in a chat message about it.
 */
data class OrderPayment(
    val name: String?,
    val amount: Cost?,
    val status: OrderPaymentStatus?,
) : Queryable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeParcelable(amount, flags)
        // OrderPaymentStatus uses the generated parcelize code, so it goes as a nested parcelable
        // as well.
        parcel.writeParcelable(status, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderPayment> {
        /**
         * Each readParcelable returns null where a null was written.
         */
        override fun createFromParcel(parcel: Parcel): OrderPayment = OrderPayment(
            parcel.readString(),
            parcel.readParcelable(Cost::class.java.classLoader),
            parcel.readParcelable(OrderPaymentStatus::class.java.classLoader),
        )

        override fun newArray(size: Int): Array<OrderPayment?> = arrayOfNulls(size)
    }
}
