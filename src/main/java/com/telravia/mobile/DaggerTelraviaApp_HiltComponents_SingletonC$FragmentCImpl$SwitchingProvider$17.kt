/*
 * Builds a products presenter tied to the caller's ProductsVM, handing it a discount use case
 * assembled on the spot from the reference and currency repositories, a new price use case and the
 * logger.
 */
package com.telravia.mobile

import android.os.Bundle
import com.telravia.mobile.domain.interactor.order.OnCalculateOrderDiscountUseCase
import com.telravia.mobile.domain.interactor.order.GetPriceForNewOrderProductUseCase
import com.telravia.mobile.presentation.main.products.ProductsPresenter
import com.telravia.mobile.presentation.main.products.ProductsVM

/**
 * The presenter factory of ProductsFragment. The discount use case is built anew for each
 * presenter, as the view-model component builds it.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$17`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider`) {
  /**
   * productsVM comes from the caller, not from the graph, so the presenter works on the view model
   * the caller holds.
   */
  fun create(arguments: Bundle, savedState: Bundle?, productsVM: ProductsVM): ProductsPresenter {
    val singletonCImpl = switchingProvider.singletonCImpl
    // The reference repository is fetched twice, once for the discount use case and once for the
    // presenter itself.
    return ProductsPresenter(
        OnCalculateOrderDiscountUseCase(singletonCImpl.referenceRepositoryImplProvider.get(),
            singletonCImpl.currencyRepositoryProvider.get(), GetPriceForNewOrderProductUseCase(),
            singletonCImpl.logger()),
        singletonCImpl.orderRepositoryImplProvider.get(), singletonCImpl.productRepositoryImplProvider.get(),
        singletonCImpl.filterRepositoryImplProvider.get(), singletonCImpl.logger(),
        singletonCImpl.sortingSettingsRepositoryProvider.get(), singletonCImpl.referenceRepositoryImplProvider.get(),
        arguments, savedState, productsVM)
  }
}
