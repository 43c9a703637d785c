package com.telravia.mobile.domain.interactor.order

import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.order.product.OrderProduct

/** The product line of this order with the [identifier] (its id, or its local id before saving); null when there is none. */
fun Order.Set1?.getOrderProduct(identifier: String?): OrderProduct? =
    this?.orderProducts?.node?.firstOrNull { it.identifier == identifier }

/** Whether the order is placed for a corporate customer. */
fun Order.Set1.isCustomerCorporateAttached(): Boolean = customerCorporate != null

/** The product line of this order that sells the offer [offerId]; null when there is none. */
fun Order.Set1.getOrderProductByOffer(offerId: String): OrderProduct? =
    orderProducts?.node?.firstOrNull { !it.deleted && it.offer.id == offerId }

/** Puts [orderProduct] in place of the product line with the [identifier]; nothing changes when there is none. */
fun Order.Set1.replaceOrderProduct(orderProduct: OrderProduct, identifier: String) {
    val products = orderProducts?.node ?: return
    val index = products.indexOfFirst { it.identifier == identifier }
    if (index >= 0) products[index] = orderProduct
}
