/*
 * Builds one OrderCustomFieldsDelegate per create call for the given OrderVM and SavedStateHandle.
 * Its custom-field visibility use case comes from the view-model component, and its logger comes
 * from the singleton component.
 */
package com.telravia.mobile

import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import com.telravia.mobile.presentation.main.orders.detail.delegates.fields.OrderCustomFieldsDelegate

/**
 * OrderCustomFieldsDelegate.Factory handed to OrderVM (id 144).
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$18`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCImpl$SwitchingProvider`) : OrderCustomFieldsDelegate.Factory {
  override fun create(viewModel: OrderVM, handle: SavedStateHandle): OrderCustomFieldsDelegate {
    // The cast throws ClassCastException unless activityCImpl really is a view-model component,
    // which is the only place isCustomFieldDisplayedUseCase is read from here.
    val viewModelCImpl = switchingProvider.activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`
    return OrderCustomFieldsDelegate(viewModelCImpl.isCustomFieldDisplayedUseCase(),
        switchingProvider.singletonCImpl.logger(), viewModel, handle)
  }
}
