/*
 * Lists the order product actions the server may allow or deny and parcels each as its constant
 * name, so reading one back relies on the same constants existing.
 */
package com.telravia.mobile.model.order.product

import android.os.Parcel
import android.os.Parcelable
import com.telravia.mobile.model.other.IAction

/**
 * Actions on an order product the server may restrict; UNKNOWN stands for any other.
 */
enum class OrderProductAction : IAction, Parcelable {
    ORDER_PRODUCT_EDIT,
    ORDER_PRODUCT_DELETE,
    UNKNOWN;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderProductAction> {
        /**
         * valueOf throws for a name this enum lacks, and the !! throws when the string read back
         * is null.
         */
        override fun createFromParcel(parcel: Parcel): OrderProductAction = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<OrderProductAction?> = arrayOfNulls(size)
    }
}
