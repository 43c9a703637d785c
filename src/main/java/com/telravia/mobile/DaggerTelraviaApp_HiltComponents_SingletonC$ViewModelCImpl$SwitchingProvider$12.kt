package com.telravia.mobile

import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import com.telravia.mobile.presentation.main.orders.detail.delegates.calculator.OrderCalculatorDelegate

/**
 * OrderCalculatorDelegate.Factory handed to OrderVM (id 138). The discount use case is built anew
 * for every delegate; the repositories and the logger are the singleton ones.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$12`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCImpl$SwitchingProvider`) : OrderCalculatorDelegate.Factory {
  override fun create(viewModel: OrderVM, handle: SavedStateHandle): OrderCalculatorDelegate {
    val singletonCImpl = switchingProvider.singletonCImpl
    val viewModelCImpl = switchingProvider.activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`
    return OrderCalculatorDelegate(singletonCImpl.orderRepositoryImplProvider.get(),
        singletonCImpl.settingsRepositoryImplProvider.get(), singletonCImpl.logger(),
        viewModelCImpl.onCalculateOrderDiscountUseCase(), viewModel, handle)
  }
}
