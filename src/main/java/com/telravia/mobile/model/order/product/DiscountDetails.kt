package com.telravia.mobile.model.order.product

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * What an order product's discount is made of, per unit: the customer's [personal] discount, the
 * one-time discount of the order ([manualOrder]), the [round]ing, the bonuses charged
 * ([bonusCharge]) and the loyalty programme's discounts of the customer's level and of an event.
 */
@Parcelize
data class DiscountDetails(
    val personal: Float?,
    val manualOrder: Float?,
    val round: Float?,
    val bonusCharge: Float?,
    val loyaltyLevel: Float? = null,
    val loyaltyEvent: Float? = null,
) : Queryable, Parcelable
