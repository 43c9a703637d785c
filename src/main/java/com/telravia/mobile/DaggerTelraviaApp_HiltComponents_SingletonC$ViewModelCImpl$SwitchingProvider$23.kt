/*
 * Creates an OrderCommunicationsDelegate for an OrderVM. It combines singleton pieces (Firebase
 * config check, communications repository, analytics logging) with the action-grant,
 * mailing-availability and Mg-enabled use cases held by the view-model component.
 */
package com.telravia.mobile

import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import com.telravia.mobile.presentation.main.orders.detail.delegates.communications.OrderCommunicationsDelegate

/**
 * OrderCommunicationsDelegate.Factory handed to OrderVM (id 149).
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$23`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCImpl$SwitchingProvider`) : OrderCommunicationsDelegate.Factory {
  override fun create(viewModel: OrderVM, handle: SavedStateHandle): OrderCommunicationsDelegate {
    val singletonCImpl = switchingProvider.singletonCImpl
    // Casting activityCImpl to the view-model component is what gives access to the three
    // per-view-model use cases; a switching provider holding any other component would throw
    // ClassCastException here.
    val viewModelCImpl = switchingProvider.activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`
    return OrderCommunicationsDelegate(singletonCImpl.isFirebaseConfigEnabledUseCase(),
        singletonCImpl.communicationsRepositoryImplProvider.get(), viewModelCImpl.isMeActionGrantedUseCase(),
        viewModelCImpl.wabaMailingAvailableUseCase(), viewModelCImpl.isMgEnabledUseCase(),
        singletonCImpl.logAnalyticsEventUseCase(), viewModel, handle)
  }
}
