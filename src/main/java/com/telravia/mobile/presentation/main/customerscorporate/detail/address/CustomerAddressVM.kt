package com.telravia.mobile.presentation.main.customerscorporate.detail.address

import android.os.Parcel
import android.os.Parcelable
import com.telravia.mobile.model.customer.address.CustomerAddress
import com.telravia.mobile.presentation.main.extras.`ExtraType$Creator`

/**
 * What the corporate address screen (CustomerAddressFragment with CustomerAddressPresenter)
 * takes. The first commit's CustomerAddressVM$Args.java is the same class under its JVM name;
 * Kotlin callers name it CustomerAddressVM.Args, so it is built from here.
 */
object CustomerAddressVM {

    /**
     * A null customerAddress creates an address for the corporate customer. Parcelled through
     * ExtraType$Creator (class id 21), which reads the fields back in this order.
     */
    class Args(
        @JvmField val customerCorporateId: String,
        @JvmField val customerAddress: CustomerAddress?,
        @JvmField val isCreatingFirst: Boolean,
        @JvmField val isEditMode: Boolean,
        @JvmField val requestKey: String,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(customerCorporateId)
            parcel.writeParcelable(customerAddress, flags)
            parcel.writeInt(if (isCreatingFirst) 1 else 0)
            parcel.writeInt(if (isEditMode) 1 else 0)
            parcel.writeString(requestKey)
        }

        companion object {
            @Suppress("UNCHECKED_CAST")
            @JvmField
            val CREATOR: Parcelable.Creator<Args> = `ExtraType$Creator`(21) as Parcelable.Creator<Args>
        }
    }
}
