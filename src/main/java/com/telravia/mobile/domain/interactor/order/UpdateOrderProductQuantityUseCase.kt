package com.telravia.mobile.domain.interactor.order

import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.offer.Offer
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.order.product.OrderProduct

/**
 * Sets how many of an offer an order holds and answers the changed copy of the order; the given
 * order is left as it is. A quantity of 0 or less removes the line: a saved line is marked deleted
 * (the CRM deletes it when the order is saved), a line not saved yet is dropped. A new line takes
 * the price [GetPriceForNewOrderProductUseCase] gives for the offer.
 */
class UpdateOrderProductQuantityUseCase(
    private val getPriceForNewOrderProductUseCase: GetPriceForNewOrderProductUseCase,
) {
    fun execute(order: Order.Set1, orderProduct: OrderProduct?, offer: Offer, quantity: Double): Order.Set1 {
        val updated = order.clone()
        val connection = updated.orderProducts ?: Connection<OrderProduct>().also { updated.orderProducts = it }
        val lines = connection.node ?: mutableListOf<OrderProduct>().also { connection.node = it }
        val index = orderProduct?.let { line -> lines.indexOfFirst { it.identifier == line.identifier } } ?: -1

        if (index >= 0) {
            val line = lines[index]
            when {
                quantity > 0 -> lines[index] = line.copy(quantity = quantity, deleted = false)
                line.isLocallyCreated -> lines.removeAt(index)
                else -> lines[index] = line.copy(deleted = true)
            }
        } else if (quantity > 0) {
            val price = getPriceForNewOrderProductUseCase.execute(offer)
            lines += OrderProduct(
                offer = offer.toOrderProductOffer(),
                quantity = quantity,
                initialPrice = price?.price,
                priceType = price?.priceType,
            )
        }
        return updated
    }

    /** The offer as an order line holds it; what a product list does not load stays unset. */
    private fun Offer.toOrderProductOffer(): Offer.Set1 = this as? Offer.Set1 ?: Offer.Set1(
        id = id,
        name = name,
        article = article,
        barcode = barcode,
        prices = prices,
        images = images,
        unit = unit,
        quantity = (this as? Offer.Set2)?.quantity,
        purchasePrice = null,
        weight = null,
        length = null,
        width = null,
        height = null,
        properties = null,
        inventories = null,
        product = (this as? Offer.Set2)?.product,
    )
}
