package com.telravia.mobile.presentation.main.customerscorporate

import android.os.Parcel
import android.os.Parcelable
import com.telravia.mobile.model.filter.CustomerCorporateFilter
import com.telravia.mobile.presentation.main.extras.`ExtraType$Creator`

/**
 * What the corporate customer list (CustomersCorporateFragment with CustomersCorporatePresenter)
 * takes. The first commit's CustomersCorporateVM$Args.java is the same class under its JVM name;
 * Kotlin callers name it CustomersCorporateVM.Args, so it is built from here.
 */
object CustomersCorporateVM {

    /**
     * A null filter means none was passed, and the presenter then falls back to the stored filter.
     * Parcelled through ExtraType$Creator (class id 19), which reads the fields back in this order.
     */
    class Args(
        @JvmField val isSelectMode: Boolean,
        @JvmField val filter: CustomerCorporateFilter?,
        @JvmField val requestKey: String,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isSelectMode) 1 else 0)
            parcel.writeParcelable(filter, flags)
            parcel.writeString(requestKey)
        }

        companion object {
            @Suppress("UNCHECKED_CAST")
            @JvmField
            val CREATOR: Parcelable.Creator<Args> = `ExtraType$Creator`(19) as Parcelable.Creator<Args>
        }
    }
}
