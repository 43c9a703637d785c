/*
 * Holds a loaded product with an optional offer, which is null when built from a product alone.
 */
package com.telravia.mobile.domain.interactor.product

import com.telravia.mobile.model.offer.Offer
import com.telravia.mobile.model.product.Product

class GetProductAndOfferUseCaseResult(
    @JvmField val product: Product.Set1,
    @JvmField val offer: Offer.Set1?,
)
