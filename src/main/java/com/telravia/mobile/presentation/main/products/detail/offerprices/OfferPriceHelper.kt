package com.telravia.mobile.presentation.main.products.detail.offerprices

import android.os.Parcelable
import com.telravia.mobile.model.offer.OfferPrice
import com.telravia.mobile.model.order.Order
import kotlinx.parcelize.Parcelize

/**
 * What the price list of an offer starts from: the [prices] already known, or else the offer
 * [offerId] and the [order] to ask the CRM for the prices available in that order, for [quantity]
 * units. With [isEditMode] the user can pick one of the prices.
 */
@Parcelize
class OfferPriceHelper(
    @JvmField val offerId: String?,
    @JvmField val order: Order.Set1?,
    @JvmField val prices: List<OfferPrice>?,
    @JvmField val quantity: Int?,
    @JvmField val isEditMode: Boolean,
) : Parcelable
