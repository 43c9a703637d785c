/*
 * Builds a new customer delegate on each create call from the caller's view model and saved state
 * alone, with no repository or logger from the components.
 */
package com.telravia.mobile

import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import com.telravia.mobile.presentation.main.orders.detail.delegates.customer.OrderCustomerDelegate

/**
 * OrderCustomerDelegate.Factory handed to OrderVM (id 140).
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$14`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCImpl$SwitchingProvider`) : OrderCustomerDelegate.Factory {
  /**
   * Each call returns a distinct delegate, so no instance is shared between view models.
   */
  override fun create(viewModel: OrderVM, handle: SavedStateHandle): OrderCustomerDelegate =
      OrderCustomerDelegate(viewModel, handle)
}
