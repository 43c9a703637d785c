package com.telravia.mobile.model.customer.duplicate

import android.os.Parcelable
import com.telravia.mobile.model.customer.Customer
import kotlinx.parcelize.Parcelize

/**
 * A customer found as a duplicate, with the [fields] by which it matched.
 */
@Parcelize
data class Duplicate(
    val fields: Set<DuplicateFieldType>,
    val customer: Customer.Set1,
) : Parcelable
