/*
 * Creates an OrderHeaderDelegate for the given OrderVM and SavedStateHandle. Apart from those two
 * and one newly built use case, every constructor argument is read from the singleton component
 * through its providers: logger, order, task and tasks-implementation.
 */
package com.telravia.mobile

import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.domain.interactor.action.IsCustomerActionGrantedUseCase
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import com.telravia.mobile.presentation.main.orders.detail.delegates.header.OrderHeaderDelegate

/**
 * OrderHeaderDelegate.Factory handed to OrderVM (id 145). The customer-action check is built on
 * the dev-mode repository, as the other customer screens build it.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$19`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCImpl$SwitchingProvider`) : OrderHeaderDelegate.Factory {
  override fun create(viewModel: OrderVM, handle: SavedStateHandle): OrderHeaderDelegate {
    val singletonCImpl = switchingProvider.singletonCImpl
    // A new IsCustomerActionGrantedUseCase is constructed on every create call around whatever the
    // dev-mode repository provider returns, rather than being fetched as a ready binding.
    return OrderHeaderDelegate(
        IsCustomerActionGrantedUseCase(singletonCImpl.devModeRepositoryImplProvider.get()),
        singletonCImpl.logger(), singletonCImpl.orderRepositoryImplProvider.get(),
        singletonCImpl.taskRepositoryImplProvider.get(), singletonCImpl.iTasksImplProvider.get(), viewModel,
        handle)
  }
}
