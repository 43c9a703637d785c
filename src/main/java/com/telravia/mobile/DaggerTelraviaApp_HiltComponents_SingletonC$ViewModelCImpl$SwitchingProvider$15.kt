/*
 * Builds a new delivery delegate on each create call, pairing the caller's view model and saved
 * state with the address repository and the application from the singleton component.
 */
package com.telravia.mobile

import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.di.BuildModule_PackageNameFactory
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import com.telravia.mobile.presentation.main.orders.detail.delegates.delivery.OrderDeliveryDelegate

/**
 * OrderDeliveryDelegate.Factory handed to OrderVM (id 141): the singleton address service and the
 * application for the toasts' strings.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$15`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCImpl$SwitchingProvider`) : OrderDeliveryDelegate.Factory {
  override fun create(viewModel: OrderVM, handle: SavedStateHandle): OrderDeliveryDelegate {
    val singletonCImpl = switchingProvider.singletonCImpl
    // The repository is fetched from its provider at this call, and the application is derived
    // from applicationContextModule rather than stored in the factory.
    return OrderDeliveryDelegate(singletonCImpl.geoHelperRepositoryImplProvider.get(),
        BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule), viewModel, handle)
  }
}
