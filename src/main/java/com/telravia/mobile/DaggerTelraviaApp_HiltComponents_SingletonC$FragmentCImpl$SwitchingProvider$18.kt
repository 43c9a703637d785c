package com.telravia.mobile

import android.os.Bundle
import com.telravia.mobile.domain.interactor.product.GetProductAndOfferUseCase
import com.telravia.mobile.domain.interactor.product.IsPurchasePriceVisibleInOrderUseCase
import com.telravia.mobile.presentation.main.products.detail.ProductPresenter

/**
 * The presenter factory of ProductFragment. The product and its offer are read through the
 * singleton product repository; the purchase-price check is built anew, as the fragment
 * component builds it for the inventory screen.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$18`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider`) {
  fun create(arguments: Bundle, savedInstanceState: Bundle?): ProductPresenter {
    val singletonCImpl = switchingProvider.singletonCImpl
    return ProductPresenter(singletonCImpl.getBaseCurrencyCodeUseCase(),
        GetProductAndOfferUseCase(singletonCImpl.productRepositoryImplProvider.get()),
        IsPurchasePriceVisibleInOrderUseCase(singletonCImpl.settingsRepositoryImplProvider.get(),
            switchingProvider.fragmentCImpl.isMeActionGrantedUseCase()),
        singletonCImpl.settingsRepositoryImplProvider.get(), singletonCImpl.logger(), arguments,
        savedInstanceState)
  }
}
