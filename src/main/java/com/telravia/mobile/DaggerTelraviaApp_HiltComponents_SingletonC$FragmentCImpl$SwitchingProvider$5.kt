/*
 * Builds a corporate-customers presenter from the singleton component's repositories and use
 * cases, plus the caller's arguments bundle; no saved-state bundle is taken.
 */
package com.telravia.mobile

import android.os.Bundle
import com.telravia.mobile.di.BuildModule_PackageNameFactory
import com.telravia.mobile.domain.interactor.action.IsEntityActionGrantedUseCase
import com.telravia.mobile.presentation.main.customerscorporate.CustomersCorporatePresenter

/**
 * The presenter factory of CustomersCorporateFragment.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$5`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider`) {
  fun create(arguments: Bundle): CustomersCorporatePresenter {
    val singletonCImpl = switchingProvider.singletonCImpl
    // Two right checks go in: the fragment component's isMeActionGrantedUseCase and a new entity
    // check over the dev-mode repository; the analytics use case and the logger come just before
    // arguments.
    return CustomersCorporatePresenter(
        BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
        singletonCImpl.customerRepositoryImplProvider.get(), singletonCImpl.filterRepositoryImplProvider.get(),
        singletonCImpl.sortingSettingsRepositoryProvider.get(), singletonCImpl.referenceRepositoryImplProvider.get(),
        switchingProvider.fragmentCImpl.isMeActionGrantedUseCase(),
        IsEntityActionGrantedUseCase(singletonCImpl.devModeRepositoryImplProvider.get()),
        singletonCImpl.logAnalyticsEventUseCase(), singletonCImpl.logger(), arguments)
  }
}
