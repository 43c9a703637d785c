/*
 * Builds an offer-prices presenter from the reference repository, the logger and the caller's two
 * bundles.
 */
package com.telravia.mobile

import android.os.Bundle
import com.telravia.mobile.presentation.main.products.detail.offerprices.OfferPricesPresenter

/**
 * The presenter factory of OfferPricesFragment.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$20`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider`) {
  /**
   * Arguments are required; savedState may be null and is passed through as is.
   */
  fun create(arguments: Bundle, savedState: Bundle?): OfferPricesPresenter {
    val singletonCImpl = switchingProvider.singletonCImpl
    return OfferPricesPresenter(singletonCImpl.referenceRepositoryImplProvider.get(), singletonCImpl.logger(),
        arguments, savedState)
  }
}
