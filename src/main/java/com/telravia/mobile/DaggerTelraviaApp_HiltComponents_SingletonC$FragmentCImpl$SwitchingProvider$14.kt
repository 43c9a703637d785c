package com.telravia.mobile

import android.os.Bundle
import com.telravia.mobile.presentation.main.orders.detail.products.OrderProductsPresenter

/**
 * The presenter factory of OrderProductsFragment: the sums go through the singleton order
 * repository, the product-view right is read from the fragment component.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$14`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider`) {
  fun create(arguments: Bundle, savedState: Bundle?): OrderProductsPresenter {
    val singletonCImpl = switchingProvider.singletonCImpl
    return OrderProductsPresenter(singletonCImpl.orderRepositoryImplProvider.get(), singletonCImpl.logger(),
        singletonCImpl.logAnalyticsEventUseCase(), switchingProvider.fragmentCImpl.isMeActionGrantedUseCase(),
        arguments, savedState)
  }
}
