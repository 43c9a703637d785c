package com.telravia.mobile.presentation.main.products.detail.offers

import com.telravia.mobile.model.order.product.OrderProduct

/**
 * Quantity steps of an offer row. [orderProduct] is the offer's line in the order, null while
 * the offer is not in it.
 */
interface OnQuantityChangedListener {
    fun onQuantityChanged(orderProduct: OrderProduct?, quantity: Double, item: OffersVM.OfferItem)

    fun onRemovePosition(orderProduct: OrderProduct?, item: OffersVM.OfferItem)
}
