/*
 * Holds an amount with its currency code and writes it to a Parcel by hand, amount first and then
 * currency.
 */
package com.telravia.mobile.model.other

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable

/**
 * An amount in the currency with the given ISO code.
 */
data class Money(
    val amount: Double,
    val currency: String,
) : Queryable, Parcelable {

    /** An amount in whole units. */
    constructor(amount: Int, currency: String) : this(amount.toDouble(), currency)

    /**
     * createFromParcel reads the double and then the string, so both methods must keep this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        parcel.writeString(currency)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Money> {
        /**
         * The !! throws if the currency read back is null.
         */
        override fun createFromParcel(parcel: Parcel): Money =
            Money(parcel.readDouble(), parcel.readString()!!)

        override fun newArray(size: Int): Array<Money?> = arrayOfNulls(size)
    }
}
