package com.telravia.mobile.data.webservice.graphql.query.input.filter

import com.squareup.moshi.JsonClass
import com.telravia.mobile.model.filter.AvailableOfferPricesFilter

/**
 * The prices an offer may be sold at in an order, as the CRM reads the question: the offer, the
 * order's site and customer (their price types) and the quantity (price types with a minimum).
 */
@JsonClass(generateAdapter = true)
class AvailableOfferPricesFilterDto(
    val offerId: String?,
    val site: String?,
    val customerId: String?,
    val quantity: Double?,
) {
    constructor(filter: AvailableOfferPricesFilter) : this(
        filter.offerId,
        filter.order?.site?.code,
        filter.order?.customer?.id,
        filter.quantity,
    )
}
