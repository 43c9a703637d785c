/*
 * Creates an OrderContentDelegate from nothing but the OrderVM and SavedStateHandle it is given.
 */
package com.telravia.mobile

import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import com.telravia.mobile.presentation.main.orders.detail.delegates.content.OrderContentDelegate

/**
 * OrderContentDelegate.Factory handed to OrderVM (id 147).
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$21`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCImpl$SwitchingProvider`) : OrderContentDelegate.Factory {
  /**
   * Each call builds a new delegate, and no dependency is drawn from the component graph.
   */
  override fun create(viewModel: OrderVM, handle: SavedStateHandle): OrderContentDelegate =
      OrderContentDelegate(viewModel, handle)
}
