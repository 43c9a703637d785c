package com.telravia.mobile

import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.presentation.impl.InfoBannerNavDelegate
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import com.telravia.mobile.presentation.main.orders.delegates.OrderBottomSheetMenuDelegate

/**
 * OrderBottomSheetMenuDelegate.Factory. It is bound twice: classId 0 is OrderVM's factory (id 148)
 * and classId 1 OrdersVM's (id 157). Both build the same delegate; the id only tells the two
 * bindings apart.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$22`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCImpl$SwitchingProvider`,
    val classId: Int) : OrderBottomSheetMenuDelegate.Factory {
  override fun create(viewModel: BaseViewModel, handle: SavedStateHandle): OrderBottomSheetMenuDelegate {
    val singletonCImpl = switchingProvider.singletonCImpl
    val viewModelCImpl = switchingProvider.activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`
    return OrderBottomSheetMenuDelegate(viewModelCImpl.isMeActionGrantedUseCase(),
        viewModelCImpl.isEntityActionGrantedUseCase(), viewModelCImpl.wabaMailingAvailableUseCase(),
        singletonCImpl.isFirebaseConfigEnabledUseCase(), viewModelCImpl.isMgEnabledUseCase(),
        singletonCImpl.logAnalyticsEventUseCase(), singletonCImpl.logger(), InfoBannerNavDelegate(), viewModel,
        handle)
  }
}
