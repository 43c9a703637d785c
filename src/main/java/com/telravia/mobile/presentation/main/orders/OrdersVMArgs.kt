/*
 * Packs the four OrdersVMArgs values into a Parcel as int, parcelable, int, string, which is the
 * order OrdersVMArgsCreator id 0 reads them back in.
 */
package com.telravia.mobile.presentation.main.orders

import android.os.Parcel
import android.os.Parcelable
import com.telravia.mobile.model.filter.OrderFilter

class OrdersVMArgs
constructor(
    val isRoot: Boolean,
    val orderFilter: OrderFilter?,
    val isEditMode: Boolean,
    val requestKey: String,
) : Parcelable {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<OrdersVMArgs> = OrdersVMArgsCreator(0) as Parcelable.Creator<OrdersVMArgs>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isRoot) 1 else 0)
        parcel.writeParcelable(orderFilter, flags)
        parcel.writeInt(if (isEditMode) 1 else 0)
        parcel.writeString(requestKey)
    }
}
