/*
 * Holds an order count and total sum, with a generated Moshi adapter and hand-written Parcelable
 * code that must write and read fields in the same order.
 */
package com.telravia.mobile.model.order

import android.os.Parcel
import android.os.Parcelable

import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.other.Money
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrdersTotal(
    val totalCount: Int?,
    val totalSumm: Money,
) : Parcelable, Queryable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nullable count is written as a 0/1 presence flag, followed by the value only when
        // present: 5 becomes 1,5 and null becomes 0.
        if (totalCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalCount)
        }
        totalSumm.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<OrdersTotal> {
        /**
         * Reading mirrors writeToParcel step by step: the flag, the optional count, then Money's
         * own parcel data.
         */
        override fun createFromParcel(parcel: Parcel): OrdersTotal = OrdersTotal(
            totalCount = if (parcel.readInt() == 0) null else run {
                parcel.readInt()
            },
            totalSumm = Money.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<OrdersTotal?> = arrayOfNulls(size)
    }
}
