/*
 * Holds one label/value choice that a generated Moshi adapter can build from JSON and that travels
 * between Android components as a Parcelable; either field may be null.
 */
package com.telravia.mobile.model.delivery

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryDataFieldChoice(
    val label: String?,
    val value: String?
) : Queryable, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryDataFieldChoice> =
            object : Parcelable.Creator<DeliveryDataFieldChoice> {
                // Reads the two strings in the same order writeToParcel wrote them, so swapping
                // either side alone would put each label into value.
                override fun createFromParcel(parcel: Parcel): DeliveryDataFieldChoice =
                    DeliveryDataFieldChoice(
                        label = parcel.readString(),
                        value = parcel.readString()
                    )

                override fun newArray(size: Int): Array<DeliveryDataFieldChoice?> = arrayOfNulls(size)
            }
    }
}
