package com.telravia.mobile.model.mg.chat.payment

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * The state of an order payment in a chat message: its name and whether it is paid.
 */
@Parcelize
data class OrderPaymentStatus(
    val name: String?,
    val payed: Boolean,
) : Queryable, Parcelable
