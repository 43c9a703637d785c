package com.telravia.mobile.model.order.product

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * What an order product's discount is made of, per unit: the customer's [personal] discount, the
 * one-time discount of the order ([manualOrder]), the [round]ing, and the bonuses charged
 * ([bonusCharge]).
 */
@Parcelize
data class DiscountDetails(
    val personal: Float?,
    val manualOrder: Float?,
    val round: Float?,
    val bonusCharge: Float?,
) : Queryable, Parcelable
