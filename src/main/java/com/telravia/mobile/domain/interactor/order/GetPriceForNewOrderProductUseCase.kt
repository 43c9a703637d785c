package com.telravia.mobile.domain.interactor.order

import com.telravia.mobile.model.offer.Offer
import com.telravia.mobile.model.offer.OfferPrice

/**
 * The price an offer gets when it is added to an order: its price in the base price type, else
 * its first price; null when the offer has no prices.
 */
class GetPriceForNewOrderProductUseCase {
    fun execute(offer: Offer): OfferPrice? {
        val prices = offer.prices.orEmpty()
        return prices.firstOrNull { it.priceType?.base == true } ?: prices.firstOrNull()
    }
}
