package com.telravia.mobile.data.webservice.graphql.query.input

import com.squareup.moshi.JsonClass
import com.telravia.mobile.model.order.Order

/**
 * The order products are searched for: the CRM answers with the prices and stock of the order's
 * site. [orderId] is null for an order not saved yet.
 */
@JsonClass(generateAdapter = true)
class SearchOrderInput(val orderId: String?, val site: String?) {
    constructor(order: Order.Set1, orderId: String?) : this(orderId, order.site?.code)
}
