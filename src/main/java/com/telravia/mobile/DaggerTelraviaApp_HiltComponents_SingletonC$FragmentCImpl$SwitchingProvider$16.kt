/*
 * Builds an order-filter presenter from the application context, the me, order and reference
 * repositories, the logger, the fragment's action-right check, the base-currency use case and the
 * filter settings, plus the two bundles.
 */
package com.telravia.mobile

import android.os.Bundle
import com.telravia.mobile.di.BuildModule_PackageNameFactory
import com.telravia.mobile.presentation.main.orders.filter.OrderFilterPresenter

/**
 * The presenter factory of OrderFilterFragment. The filter fields follow the singleton filter
 * settings.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$16`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider`) {
  /**
   * Mind the parameter order: saved state comes first here but is passed last but one, before
   * arguments, and both may be null.
   */
  fun create(savedInstanceState: Bundle?, arguments: Bundle?): OrderFilterPresenter {
    val singletonCImpl = switchingProvider.singletonCImpl
    return OrderFilterPresenter(
        BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
        singletonCImpl.meRepositoryImplProvider.get(), singletonCImpl.orderRepositoryImplProvider.get(),
        singletonCImpl.referenceRepositoryImplProvider.get(), singletonCImpl.logger(),
        switchingProvider.fragmentCImpl.isMeActionGrantedUseCase(), singletonCImpl.getBaseCurrencyCodeUseCase(),
        singletonCImpl.filterSettingsRepositoryProvider.get(), savedInstanceState, arguments)
  }
}
