/*
 * Describes a restriction on an order product: the OrderProductAction values it covers, the field
 * names it affects and an optional reason, filling the shared Restriction contract. It arrives
 * through Moshi and travels in parcels. The constructor must consume exactly the sequence
 * writeToParcel produces: action count, each action, field list, reason.
 */
package com.telravia.mobile.model.order.product

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.app.Restriction
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderProductRestriction(
    override val actions: List<OrderProductAction>,
    override val fields: List<String>,
    override val reason: String?,
) : Restriction<OrderProductAction>, Queryable, Parcelable {

    constructor(parcel: Parcel) : this(
        // Actions are stored as a count followed by each action's own parcel data
        List(parcel.readInt()) { OrderProductAction.CREATOR.createFromParcel(parcel) },
        parcel.createStringArrayList()!!,
        parcel.readString(),
    )

    /**
     * Writing the size first tells the reading constructor how many action records to pull back
     * before the field list, and an empty list writes 0 and reads back empty.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(actions.size)
        // Each action writes itself inline with no type marker, so reading depends on
        // OrderProductAction.CREATOR consuming exactly what each action wrote here.
        actions.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeStringList(fields)
        parcel.writeString(reason)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderProductRestriction> {
        override fun createFromParcel(parcel: Parcel): OrderProductRestriction {
            return OrderProductRestriction(parcel)
        }

        override fun newArray(size: Int): Array<OrderProductRestriction?> {
            return arrayOfNulls(size)
        }
    }
}
