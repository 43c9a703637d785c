/*
 * Assembles a new order load/save delegate for one OrderVM on each create call. GetOrderUseCase
 * and EditOrderUseCase are built fresh here around singleton repositories, and the custom-field
 * use case comes from the view-model component. The remaining arguments come from the singleton
 * component, and the caller's view model, callback and saved state go last.
 */
package com.telravia.mobile

import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.di.BuildModule_PackageNameFactory
import com.telravia.mobile.domain.interactor.action.IsCustomerActionGrantedUseCase
import com.telravia.mobile.domain.interactor.order.EditOrderUseCase
import com.telravia.mobile.domain.interactor.order.GetOrderUseCase
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import com.telravia.mobile.presentation.main.orders.detail.delegates.save.OrderLoadSaveDelegate

/**
 * OrderLoadSaveDelegate.Factory handed to OrderVM (id 137). The order is read through the
 * singleton order and draft repositories; the edit use case gets its own customer-action check,
 * as PaymentVM's does (id 163).
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$11`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCImpl$SwitchingProvider`) : OrderLoadSaveDelegate.Factory {
  override fun create(viewModel: OrderVM, callback: OrderLoadSaveDelegate.Callback,
      handle: SavedStateHandle): OrderLoadSaveDelegate {
    val singletonCImpl = switchingProvider.singletonCImpl
    // The custom-field use case is read from the view-model component reached through this cast;
    // if activityCImpl holds any other component type, the cast throws ClassCastException before
    // anything is built.
    val viewModelCImpl = switchingProvider.activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`
    // The order and draft repository providers are queried several times, and each argument gets
    // whatever its provider returns on that call, so these arguments share one instance only if
    // the binding is scoped.
    return OrderLoadSaveDelegate(
        GetOrderUseCase(singletonCImpl.orderRepositoryImplProvider.get(),
            singletonCImpl.orderDraftRepositoryImplProvider.get()),
        viewModelCImpl.isCustomFieldDisplayedUseCase(), singletonCImpl.logAnalyticsEventUseCase(),
        singletonCImpl.orderRepositoryImplProvider.get(), singletonCImpl.orderDraftRepositoryImplProvider.get(),
        singletonCImpl.settingsRepositoryImplProvider.get(), singletonCImpl.geoHelperRepositoryImplProvider.get(),
        singletonCImpl.logger(),
        EditOrderUseCase(singletonCImpl.orderRepositoryImplProvider.get(),
            singletonCImpl.customerRepositoryImplProvider.get(),
            IsCustomerActionGrantedUseCase(singletonCImpl.devModeRepositoryImplProvider.get())),
        singletonCImpl.isFrozenAccountUseCase(),
        BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
        viewModel, callback, handle)
  }
}
