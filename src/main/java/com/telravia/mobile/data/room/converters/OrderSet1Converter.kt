package com.telravia.mobile.data.room.converters

import com.telravia.mobile.model.order.Order

/** Reads the order of a chat's order draft back from its stored parcel bytes. */
class OrderSet1Converter {

    companion object {
        @JvmStatic
        fun bytesToParcelable(bytes: ByteArray): Order.Set1 = bytesToParcelable(bytes, Order.Set1::class.java)
    }
}
