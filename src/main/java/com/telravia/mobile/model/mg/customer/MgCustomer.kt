package com.telravia.mobile.model.mg.customer

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.customer.Customer
import kotlinx.parcelize.Parcelize

/** A chat customer as the CRM knows it: the CRM customer pinned to it and what the user may do with it. */
sealed class MgCustomer : Queryable, Parcelable {
    abstract val id: String

    /** The chat customer [id] with its CRM [customer] (null when none is pinned) and the allowed [actions]. */
    @Parcelize
    data class Set1(
        override val id: String,
        val customer: Customer.Set6?,
        val actions: List<MgCustomerAction>?,
    ) : MgCustomer()
}
