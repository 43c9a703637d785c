package com.telravia.mobile.domain.interactor.order

import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.order.product.OrderProduct

/** The line of the order with the given [OrderProduct.identifier]; null for no order or no such line. */
fun Order.Set1?.getOrderProduct(identifier: String?): OrderProduct? =
    this?.orderProducts?.node?.firstOrNull { it.identifier == identifier }

/** The line, not deleted, that sells the offer [offerId]. */
fun Order.Set1.getOrderProductByOffer(offerId: String?): OrderProduct? =
    orderProducts?.node?.firstOrNull { !it.deleted && it.offer.id == offerId }

/** Puts [orderProduct] in the place of the line with [identifier]; nothing changes when there is no such line. */
fun Order.Set1.replaceOrderProduct(orderProduct: OrderProduct, identifier: String) {
    val nodes = orderProducts?.node ?: return
    val index = nodes.indexOfFirst { it.identifier == identifier }
    if (index >= 0) nodes[index] = orderProduct
}

/** True when the order names a corporate customer. */
fun Order.Set1.isCustomerCorporateAttached(): Boolean = customerCorporate != null
