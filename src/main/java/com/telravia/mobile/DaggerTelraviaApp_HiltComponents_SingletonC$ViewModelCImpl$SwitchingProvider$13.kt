package com.telravia.mobile

import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import com.telravia.mobile.presentation.main.orders.detail.delegates.settings.OrderSettingsDelegate

/**
 * OrderSettingsDelegate.Factory handed to OrderVM (id 139). It needs nothing from the components,
 * so it is built without the switching provider.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$13` : OrderSettingsDelegate.Factory {
  override fun create(viewModel: OrderVM, handle: SavedStateHandle): OrderSettingsDelegate =
      OrderSettingsDelegate(viewModel, handle)
}
