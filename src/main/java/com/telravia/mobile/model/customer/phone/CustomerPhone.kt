package com.telravia.mobile.model.customer.phone

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.connection.Connection
import kotlinx.parcelize.Parcelize

/**
 * A phone number of a customer; a removed phone stays in the list marked [deleted] until saved.
 */
@Parcelize
data class CustomerPhone(
    var id: String? = null,
    var number: String? = null,
    var deleted: Boolean = false,
) : Queryable, Parcelable {

    fun setPhoneRemoved() {
        deleted = true
    }

    companion object {
        /** Marks [phone] removed in [phones]: the same object, else the phone equal to it. */
        @JvmStatic
        fun setPhoneRemoved(phones: Connection<CustomerPhone>, phone: CustomerPhone) {
            val node = phones.node.orEmpty()
            (node.firstOrNull { it === phone } ?: node.firstOrNull { it == phone })?.setPhoneRemoved()
        }
    }
}
