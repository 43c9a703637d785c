package com.telravia.mobile.presentation.main.customers.duplicates

import android.os.Parcelable
import com.telravia.mobile.model.customer.duplicate.Duplicate
import kotlinx.parcelize.Parcelize

/** What the duplicates dialog hands back: create the new customer anyway, or use a duplicate. */
sealed interface DuplicatePickerResult : Parcelable {

    @Parcelize
    data object CreateNew : DuplicatePickerResult

    @Parcelize
    data class PickCustomer(val duplicate: Duplicate) : DuplicatePickerResult
}
