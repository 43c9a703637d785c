package com.telravia.mobile.data.webservice.graphql.query.input.filter

import com.squareup.moshi.JsonClass

/**
 * Which customers count as duplicates: those with the [phone], the [email] or the [name], or
 * those matching the customer [customerId] by the duplicate groups [groups].
 */
@JsonClass(generateAdapter = true)
class DuplicateFilterDto(
    val phone: String?,
    val email: String?,
    val name: String?,
    val customerId: String?,
    val groups: List<Int>?,
) {
    companion object {
        /** The customers with the phone [phone]. */
        @JvmStatic
        fun phoneDuplicates(phone: String) = DuplicateFilterDto(phone, null, null, null, null)

        /** The customers with the email [email]. */
        @JvmStatic
        fun emailDuplicates(email: String) = DuplicateFilterDto(null, email, null, null, null)
    }
}
