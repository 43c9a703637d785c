package com.telravia.mobile.presentation.main.customerscorporate.detail.edit

import android.os.Parcel
import android.os.Parcelable
import com.telravia.mobile.presentation.main.extras.`ExtraType$Creator`

/**
 * What the create/edit corporate customer screen (EditCustomerCorporateFragment with
 * EditCustomerCorporatePresenter) takes. The first commit's EditCustomerCorporateVM$Args.java is
 * the same class under its JVM name; Kotlin callers name it EditCustomerCorporateVM.Args, so it
 * is built from here.
 */
object EditCustomerCorporateVM {

    /**
     * A null customerCorporateId creates a corporate customer. Parcelled through ExtraType$Creator
     * (class id 24), which reads the fields back in this order.
     */
    class Args(
        @JvmField val customerCorporateId: String?,
        @JvmField val requestKey: String,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(customerCorporateId)
            parcel.writeString(requestKey)
        }

        companion object {
            @Suppress("UNCHECKED_CAST")
            @JvmField
            val CREATOR: Parcelable.Creator<Args> = `ExtraType$Creator`(24) as Parcelable.Creator<Args>
        }
    }
}
