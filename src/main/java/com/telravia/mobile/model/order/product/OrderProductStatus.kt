/*
 * Models an order product's status with an id, a nullable cancellation flag and an optional name,
 * loaded by a Moshi adapter and moved as a Parcelable. The nullable Boolean is encoded as a
 * presence int followed, when present, by a value int. The constructor decodes that pair in the
 * same position.
 */
package com.telravia.mobile.model.order.product

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderProductStatus(
    val id: String,
    val cancelStatus: Boolean?,
    val name: String?
) : Queryable, Parcelable {

    /**
     * A leading 0 yields null with no second read, and otherwise the next int decides the value,
     * so 1,1 gives true and 1,0 gives false.
     */
    constructor (parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().run { if (this == 0) null else parcel.readInt() != 0 },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Null writes one int and non-null writes two, and the reader's conditional second read
        // keeps the name that follows aligned.
        if (cancelStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (cancelStatus) 1 else 0)
        }
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderProductStatus> {
        override fun createFromParcel(parcel: Parcel): OrderProductStatus {
            return OrderProductStatus(parcel)
        }

        override fun newArray(size: Int): Array<OrderProductStatus?> {
            return arrayOfNulls(size)
        }
    }
}
