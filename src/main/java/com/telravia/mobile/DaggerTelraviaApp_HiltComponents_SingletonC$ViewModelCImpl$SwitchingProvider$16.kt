/*
 * Builds a new payment delegate on each create call from the caller's view model and saved state
 * alone.
 */
package com.telravia.mobile

import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import com.telravia.mobile.presentation.main.orders.detail.delegates.payment.OrderPaymentDelegate

/**
 * OrderPaymentDelegate.Factory handed to OrderVM (id 142).
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$16`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCImpl$SwitchingProvider`) : OrderPaymentDelegate.Factory {
  /**
   * Each call returns a distinct delegate bound to the given view model and handle.
   */
  override fun create(viewModel: OrderVM, handle: SavedStateHandle): OrderPaymentDelegate =
      OrderPaymentDelegate(viewModel, handle)
}
