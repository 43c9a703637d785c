/*
 * Holds optional offer, order and quantity criteria for finding available offer prices.
 */
package com.telravia.mobile.model.filter

import com.telravia.mobile.model.order.Order

data class AvailableOfferPricesFilter(
    val offerId: String? = null,
    val order: Order.Set1? = null,
    val quantity: Double? = null,
)
