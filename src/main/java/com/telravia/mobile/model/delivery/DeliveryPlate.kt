/*
 * Holds a code, label and type triple that a generated Moshi adapter can build from JSON and that
 * travels between Android components as a Parcelable; each field may be null.
 */
package com.telravia.mobile.model.delivery

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryPlate(
    val code: String?,
    val label: String?,
    val type: String?,
) : Queryable, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(label)
        parcel.writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryPlate> =
            object : Parcelable.Creator<DeliveryPlate> {
                // Reads code, label, then type, mirroring writeToParcel; reordering one side alone
                // would shift every field.
                override fun createFromParcel(parcel: Parcel): DeliveryPlate = DeliveryPlate(
                    code = parcel.readString(),
                    label = parcel.readString(),
                    type = parcel.readString(),
                )

                override fun newArray(size: Int): Array<DeliveryPlate?> = arrayOfNulls(size)
            }
    }
}
