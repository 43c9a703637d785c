/*
 * Holds the request for delivery autocomplete: two required codes and an optional search term. It
 * writes the three strings in order, and CREATOR reads them back in that order.
 */
package com.telravia.mobile.model.filter

import android.os.Parcel
import android.os.Parcelable

data class IntegrationDeliveryAutocompleteFilter(
    val code: String,
    val integrationModuleCode: String,
    val term: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(integrationModuleCode)
        parcel.writeString(term)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntegrationDeliveryAutocompleteFilter> =
            object : Parcelable.Creator<IntegrationDeliveryAutocompleteFilter> {
                // Both codes are asserted non-null on read, so a parcel holding null for either
                // one throws, while term may come back null.
                override fun createFromParcel(parcel: Parcel): IntegrationDeliveryAutocompleteFilter =
                    IntegrationDeliveryAutocompleteFilter(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()
                    )

                override fun newArray(size: Int): Array<IntegrationDeliveryAutocompleteFilter?> =
                    arrayOfNulls(size)
            }
    }
}
