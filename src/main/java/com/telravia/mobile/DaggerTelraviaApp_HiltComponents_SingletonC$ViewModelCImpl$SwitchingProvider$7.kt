/*
 * Builds a CustomerBottomSheetMenuDelegate for whatever view model and SavedStateHandle it is
 * given. Dependencies come from two places. The singleton component supplies the application,
 * analytics, logger, Firebase config check and account repository. The view-model component,
 * reached by casting activityCImpl, supplies the action-grant, mailing and Mg use cases.
 */
package com.telravia.mobile

import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.di.BuildModule_PackageNameFactory
import com.telravia.mobile.domain.interactor.mg.CanSendWabaTemplateNewCustomerUseCase
import com.telravia.mobile.presentation.impl.InfoBannerNavDelegate
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import com.telravia.mobile.presentation.main.customers.delegates.CustomerBottomSheetMenuDelegate

/**
 * CustomerBottomSheetMenuDelegate.Factory. It is bound twice: classId 0 is CustomerVM's factory
 * (id 58), 1 CustomersVM's (id 60). Both build the same delegate on the singleton channels and
 * account repositories; the id only tells the bindings apart.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$7`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCImpl$SwitchingProvider`,
    val classId: Int) : CustomerBottomSheetMenuDelegate.Factory {
  override fun create(viewModel: BaseViewModel, handle: SavedStateHandle): CustomerBottomSheetMenuDelegate {
    val singletonCImpl = switchingProvider.singletonCImpl
    // If activityCImpl is not a view-model component this cast throws ClassCastException before
    // any delegate is built.
    val viewModelCImpl = switchingProvider.activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`
    // Two objects are made fresh on each call rather than fetched: the
    // CanSendWabaTemplateNewCustomerUseCase wrapped around the channels repository, and an
    // InfoBannerNavDelegate. No two delegates built here share either object.
    return CustomerBottomSheetMenuDelegate(
        BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
        viewModelCImpl.isMeActionGrantedUseCase(),
        CanSendWabaTemplateNewCustomerUseCase(singletonCImpl.channelsRepositoryProvider.get()),
        viewModelCImpl.wabaMailingAvailableUseCase(), singletonCImpl.isFirebaseConfigEnabledUseCase(),
        viewModelCImpl.isMgEnabledUseCase(), singletonCImpl.logAnalyticsEventUseCase(), singletonCImpl.logger(),
        InfoBannerNavDelegate(), singletonCImpl.accountDataRepositoryImplProvider.get(), viewModel, handle)
  }
}
