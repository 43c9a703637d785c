package com.telravia.mobile

import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.di.BuildModule_PackageNameFactory
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import com.telravia.mobile.presentation.main.orders.detail.delegates.controls.OrderUiDelegate

/**
 * OrderUiDelegate.Factory handed to OrderVM (id 136): the application for the title's strings and
 * the singleton order repository for the unsaved-changes check.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$10`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCImpl$SwitchingProvider`) : OrderUiDelegate.Factory {
  override fun create(viewModel: OrderVM, handle: SavedStateHandle): OrderUiDelegate {
    val singletonCImpl = switchingProvider.singletonCImpl
    return OrderUiDelegate(BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
        singletonCImpl.orderRepositoryImplProvider.get(), viewModel, handle)
  }
}
