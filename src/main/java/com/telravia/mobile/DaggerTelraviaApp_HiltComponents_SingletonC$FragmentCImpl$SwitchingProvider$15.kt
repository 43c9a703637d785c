/*
 * Builds an order-status presenter from the caller's bundles, wrapping the reference repository in
 * a status-data use case.
 */
package com.telravia.mobile

import android.os.Bundle
import com.telravia.mobile.domain.interactor.order.GetStatusDataUseCase
import com.telravia.mobile.presentation.main.orders.detail.status.OrderStatusPresenter

/**
 * The presenter factory of OrderStatusFragment: the statuses are read through the singleton
 * reference repository.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$15`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider`) {
  /**
   * Arguments are required, while savedState may be null and is passed on as is.
   */
  fun create(arguments: Bundle, savedState: Bundle?): OrderStatusPresenter {
    val singletonCImpl = switchingProvider.singletonCImpl
    // The status-data use case is made here on each call rather than taken from a provider.
    return OrderStatusPresenter(GetStatusDataUseCase(singletonCImpl.referenceRepositoryImplProvider.get()),
        singletonCImpl.logger(), arguments, savedState)
  }
}
