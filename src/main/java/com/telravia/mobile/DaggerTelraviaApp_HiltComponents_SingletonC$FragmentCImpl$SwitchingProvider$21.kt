/*
 * Acts as an OfferAddViewBinder.Factory on behalf of a fragment-level switching provider. Each
 * create call takes the fragment component from that provider, gets three use cases from it and
 * passes them, with the caller's arguments, into a new OfferAddViewBinder.
 */
package com.telravia.mobile

import com.telravia.mobile.domain.interactor.order.GetPriceForNewOrderProductUseCase
import com.telravia.mobile.model.offer.Offer
import com.telravia.mobile.model.product.Product
import com.telravia.mobile.presentation.main.products.detail.offers.OfferAddViewBinder
import com.telravia.mobile.presentation.main.products.detail.offers.OffersVM
import com.telravia.mobile.presentation.main.products.detail.offers.OnQuantityChangedListener
import com.telravia.mobile.presentation.main.products.detail.offers.OnSendOfferListener

/**
 * OfferAddViewBinder.Factory for OffersFragment. The currency and the two order-property use
 * cases are built anew for each binder, as for the marking codes' binder.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$21`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider`) : OfferAddViewBinder.Factory {
  override fun create(
      multiPick: Boolean,
      product: Product.Set2?,
      orderProductProvider: OffersVM,
      onQuantityChangedListener: OnQuantityChangedListener,
      onSendOfferListener: OnSendOfferListener,
      onItemClickListener: (Offer.Set2) -> Unit,
  ): OfferAddViewBinder {
    val fragmentCImpl = switchingProvider.fragmentCImpl
    // GetPriceForNewOrderProductUseCase is constructed here with no arguments instead of coming
    // from the component, so each binder gets its own instance.
    return OfferAddViewBinder(fragmentCImpl.getBaseCurrencyCodeUseCase(),
        fragmentCImpl.getUniqueOrderShowBasePropertiesUseCase(),
        fragmentCImpl.getUniqueOrderShowMobilePropertiesUseCase(), GetPriceForNewOrderProductUseCase(),
        multiPick, product, orderProductProvider, onQuantityChangedListener, onSendOfferListener,
        // The binder keeps the listener as the JVM function interface
        object : kotlin.jvm.functions.Function1<Offer.Set2, Unit> {
          // Forwards each invoke to the caller's lambda unchanged and returns its Unit result.
          override fun invoke(offer: Offer.Set2) = onItemClickListener(offer)
        })
  }
}
