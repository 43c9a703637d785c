package com.telravia.mobile.model.order.dto

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.order.product.OrderProductStatus
import kotlinx.parcelize.Parcelize

/**
 * A product of an order as the order list reads it.
 */
@Parcelize
data class OrderProductDTO(
    val offer: Offer?,
    val quantity: Double?,
    val status: OrderProductStatus?,
    val discountTotal: MoneyDTO?,
) : Queryable, Parcelable {

    @Parcelize
    data class Offer(
        val name: String?,
        val unit: Unit?,
    ) : Queryable, Parcelable

    /** A unit of measure by its symbol. */
    @Parcelize
    data class Unit(
        val sym: String?,
    ) : Queryable, Parcelable
}
