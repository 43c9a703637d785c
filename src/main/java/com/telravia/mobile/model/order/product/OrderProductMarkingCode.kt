/*
 * Holds an order product's marking code, with a required id and an optional code. A
 * Moshi-generated adapter builds it, and it passes between Android components as a Parcelable. The
 * parcel constructor reads the fields in the same order writeToParcel writes them: id, then code.
 */
package com.telravia.mobile.model.order.product

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderProductMarkingCode(
    val id: String,
    val code: String?,
) : Queryable, Parcelable {

    /**
     * Carries only the identifier as a separate Queryable shape, and unlike the outer class it is
     * not Parcelable.
     */
    @JsonClass(generateAdapter = true)
    data class Id(
        val id: String,
    ) : Queryable

    /**
     * Reads must mirror the write order, and the !! on id throws a NullPointerException if a null
     * string sits in that slot.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderProductMarkingCode> {
        override fun createFromParcel(parcel: Parcel): OrderProductMarkingCode {
            return OrderProductMarkingCode(parcel)
        }

        override fun newArray(size: Int): Array<OrderProductMarkingCode?> {
            return arrayOfNulls(size)
        }
    }
}
