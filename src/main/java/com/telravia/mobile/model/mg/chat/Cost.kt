/*
 * Holds a currency and an amount, and moves both through an Android Parcel, written and read in
 * the same order.
 */
package com.telravia.mobile.model.mg.chat

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable

/**
 * An amount in a chat message about an order or product.
 */
data class Cost(
    val currency: String,
    val value: Float,
) : Queryable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currency)
        parcel.writeFloat(value)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Cost> {
        /**
         * Fields are read back in the order they were written; the !! holds because writeToParcel
         * always writes a non-null currency.
         */
        override fun createFromParcel(parcel: Parcel): Cost = Cost(parcel.readString()!!, parcel.readFloat())

        override fun newArray(size: Int): Array<Cost?> = arrayOfNulls(size)
    }
}
