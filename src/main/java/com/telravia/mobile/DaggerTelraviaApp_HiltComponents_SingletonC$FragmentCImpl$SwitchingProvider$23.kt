/*
 * Implements the product-filter presenter factory, so callers get a presenter by passing only the
 * argument and saved-state bundles.
 */
package com.telravia.mobile

import android.os.Bundle
import com.telravia.mobile.di.BuildModule_PackageNameFactory
import com.telravia.mobile.presentation.main.products.filter.ProductFilterPresenter

/**
 * ProductFilterPresenter.Factory for ProductFilterFragment.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$23`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider`) : ProductFilterPresenter.Factory {
  override fun create(argsBundle: Bundle, savedStateBundle: Bundle?): ProductFilterPresenter {
    val singletonCImpl = switchingProvider.singletonCImpl
    // Everything else comes from the singleton component: the application context, the me, product
    // and settings repositories, the logger and the base-currency use case, in the order the
    // constructor takes them.
    return ProductFilterPresenter(
        BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
        singletonCImpl.meRepositoryImplProvider.get(), singletonCImpl.productRepositoryImplProvider.get(),
        singletonCImpl.settingsRepositoryImplProvider.get(), singletonCImpl.logger(),
        singletonCImpl.getBaseCurrencyCodeUseCase(), argsBundle, savedStateBundle)
  }
}
