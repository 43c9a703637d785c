/*
 * Lists the customer kinds a filter can select, with UNKNOWN as the fallback constant, and parcels
 * each constant as its name string.
 */
package com.telravia.mobile.model.filter

import android.os.Parcel
import android.os.Parcelable
import com.telravia.mobile.webservice.json.EnumWithUnknownFallback

enum class CustomerType : EnumWithUnknownFallback, Parcelable {
    ANY,
    CONTACT,
    CUSTOMER,

    UNKNOWN;

    override fun getUnknownFallback(): CustomerType = UNKNOWN

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerType> = object : Parcelable.Creator<CustomerType> {
            override fun createFromParcel(parcel: Parcel): CustomerType {
                // A name that matches no constant makes valueOf throw IllegalArgumentException,
                // and a null string fails the non-null assertion.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<CustomerType?> = arrayOfNulls(size)
        }
    }
}
