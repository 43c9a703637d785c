package com.telravia.mobile

import android.os.Bundle
import com.telravia.mobile.presentation.main.customers.CustomersPresenter
import com.telravia.mobile.presentation.main.customers.CustomersVM

/**
 * The presenter factory of CustomersFragment. Every presenter is built on the singleton
 * repositories; the arguments and the fragment's view model come from the caller.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$2`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider`) {
  fun create(arguments: Bundle, customersVM: CustomersVM): CustomersPresenter {
    val singletonCImpl = switchingProvider.singletonCImpl
    return CustomersPresenter(singletonCImpl.customerRepositoryImplProvider.get(),
        singletonCImpl.filterRepositoryImplProvider.get(), singletonCImpl.previewSettingsRepositoryProvider.get(),
        singletonCImpl.sortingSettingsRepositoryProvider.get(), singletonCImpl.referenceRepositoryImplProvider.get(),
        singletonCImpl.settingsRepositoryImplProvider.get(), switchingProvider.fragmentCImpl.isMeActionGrantedUseCase(),
        singletonCImpl.logger(), arguments, customersVM)
  }
}
