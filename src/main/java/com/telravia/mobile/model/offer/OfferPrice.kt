package com.telravia.mobile.model.offer

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.other.Money
import kotlinx.parcelize.Parcelize

/**
 * The price of an offer in one price type.
 */
@Parcelize
data class OfferPrice(
    val price: Money?,
    val priceType: PriceType?,
) : Queryable, Parcelable
