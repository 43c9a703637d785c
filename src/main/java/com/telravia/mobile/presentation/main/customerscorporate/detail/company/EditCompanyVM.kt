package com.telravia.mobile.presentation.main.customerscorporate.detail.company

import android.os.Parcel
import android.os.Parcelable
import com.telravia.mobile.presentation.main.extras.`ExtraType$Creator`

/**
 * What the company screen (EditCompanyFragment with EditCompanyPresenter) takes. The first
 * commit's EditCompanyVM$Args.java is the same class under its JVM name; Kotlin callers name it
 * EditCompanyVM.Args, so it is built from here.
 */
object EditCompanyVM {

    /**
     * A null companyId creates a company for the corporate customer. Parcelled through
     * ExtraType$Creator (class id 22), which reads the fields back in this order.
     */
    class Args(
        @JvmField val customerCorporateId: String,
        @JvmField val companyId: String?,
        @JvmField val requestKey: String,
        @JvmField val isCreatingFirst: Boolean,
        @JvmField val isEditMode: Boolean,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(customerCorporateId)
            parcel.writeString(companyId)
            parcel.writeInt(if (isCreatingFirst) 1 else 0)
            parcel.writeInt(if (isEditMode) 1 else 0)
            parcel.writeString(requestKey)
        }

        companion object {
            @Suppress("UNCHECKED_CAST")
            @JvmField
            val CREATOR: Parcelable.Creator<Args> = `ExtraType$Creator`(22) as Parcelable.Creator<Args>
        }
    }
}
