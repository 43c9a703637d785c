package com.telravia.mobile.model.order.dto

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * A payment of an order as the order list reads it.
 */
@Parcelize
data class PaymentDTO(
    val amount: MoneyDTO?,
    val type: OrderMethodDTO?,
) : Queryable, Parcelable
