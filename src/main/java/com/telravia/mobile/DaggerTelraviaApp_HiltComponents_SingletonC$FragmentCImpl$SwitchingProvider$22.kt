package com.telravia.mobile

import com.telravia.mobile.model.offer.Offer
import com.telravia.mobile.model.product.Product
import com.telravia.mobile.presentation.main.products.detail.offers.OfferViewBinder

/**
 * OfferViewBinder.Factory for OffersFragment: each binder reads the base currency current at its
 * creation. Internal like the binder it builds.
 */
internal class `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$22`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider`) : OfferViewBinder.Factory {
  override fun create(product: Product.Set2?, onItemClickListener: (Offer.Set2) -> Unit): OfferViewBinder =
      OfferViewBinder(switchingProvider.fragmentCImpl.getBaseCurrencyCodeUseCase(), product, onItemClickListener)
}
