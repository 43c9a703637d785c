/*
 * Carries an optional ticket id. Unlike the other filters, it is not Parcelable.
 */
package com.telravia.mobile.model.filter

data class MessageFilter(
    val ticketId: String? = null
)
