package com.telravia.mobile.domain.interactor.order

import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.order.product.OrderProduct

/** The product line of this order with the [identifier] (its id, or its local id before saving); null when there is none. */
fun Order.Set1?.getOrderProduct(identifier: String?): OrderProduct? =
    this?.orderProducts?.node?.firstOrNull { it.identifier == identifier }
