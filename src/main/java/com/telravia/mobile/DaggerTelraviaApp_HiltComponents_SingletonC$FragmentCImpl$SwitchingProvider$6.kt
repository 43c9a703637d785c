/*
 * Builds a customer-address presenter from the application context, the customer and reference
 * repositories, the logger and the caller's arguments bundle.
 */
package com.telravia.mobile

import android.os.Bundle
import com.telravia.mobile.di.BuildModule_PackageNameFactory
import com.telravia.mobile.presentation.main.customerscorporate.detail.address.CustomerAddressPresenter

/**
 * The presenter factory of CustomerAddressFragment.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$6`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider`) {
  /**
   * Only an arguments bundle is taken; this factory hands the presenter no saved state to restore
   * from.
   */
  fun create(arguments: Bundle): CustomerAddressPresenter {
    val singletonCImpl = switchingProvider.singletonCImpl
    return CustomerAddressPresenter(
        BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
        singletonCImpl.customerRepositoryImplProvider.get(), singletonCImpl.referenceRepositoryImplProvider.get(),
        singletonCImpl.logger(), arguments)
  }
}
