package com.telravia.mobile

import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import com.telravia.mobile.presentation.main.orders.detail.delegates.plates.OrderPlatesDelegate

/**
 * OrderPlatesDelegate.Factory handed to OrderVM (id 143): the print forms come through the
 * singleton communications repository and are downloaded through the file repository.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$17`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCImpl$SwitchingProvider`) : OrderPlatesDelegate.Factory {
  override fun create(viewModel: OrderVM, handle: SavedStateHandle): OrderPlatesDelegate =
      OrderPlatesDelegate(switchingProvider.singletonCImpl.communicationsRepositoryImplProvider.get(),
          switchingProvider.singletonCImpl.fileRepositoryImplProvider.get(), viewModel, handle)
}
