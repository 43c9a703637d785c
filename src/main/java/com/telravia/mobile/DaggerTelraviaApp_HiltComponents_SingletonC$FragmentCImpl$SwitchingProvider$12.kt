package com.telravia.mobile

import com.telravia.mobile.presentation.main.orders.bottomsheet.plates.OrderPlatesVM
import com.telravia.mobile.presentation.main.orders.detail.delegates.plates.OrderPlatesDelegate

/**
 * OrderPlatesVM.Factory for OrderPlatesFragment: the view model wraps the order screen's plates
 * delegate and reports its errors through the singleton logger.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$12`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider`) : OrderPlatesVM.Factory {
  override fun create(orderPlatesDelegate: OrderPlatesDelegate): OrderPlatesVM =
      OrderPlatesVM(orderPlatesDelegate, switchingProvider.singletonCImpl.logger())
}
