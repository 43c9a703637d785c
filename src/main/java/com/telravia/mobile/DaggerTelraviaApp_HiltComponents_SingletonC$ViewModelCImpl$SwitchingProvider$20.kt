package com.telravia.mobile

import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import com.telravia.mobile.presentation.main.orders.detail.delegates.storage.OrderStorageDelegate

/**
 * OrderStorageDelegate.Factory handed to OrderVM (id 146). Like $13 it is built without the
 * switching provider.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$20` : OrderStorageDelegate.Factory {
  override fun create(viewModel: OrderVM, handle: SavedStateHandle): OrderStorageDelegate =
      OrderStorageDelegate(viewModel, handle)
}
