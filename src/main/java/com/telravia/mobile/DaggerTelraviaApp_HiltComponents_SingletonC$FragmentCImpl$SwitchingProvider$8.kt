/*
 * Builds a corporate-customer edit presenter, making the edit use case per call over the customer
 * and reference repositories and taking the rest from the singleton component.
 */
package com.telravia.mobile

import android.os.Bundle
import com.telravia.mobile.di.BuildModule_PackageNameFactory
import com.telravia.mobile.domain.interactor.customer.GetEditCustomerCorporateUseCase
import com.telravia.mobile.presentation.main.customerscorporate.detail.edit.EditCustomerCorporatePresenter

/**
 * The presenter factory of EditCustomerCorporateFragment.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$8`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider`) {
  fun create(arguments: Bundle, savedState: Bundle?): EditCustomerCorporatePresenter {
    val singletonCImpl = switchingProvider.singletonCImpl
    // The customer repository is fetched twice, for the use case and for the presenter; the
    // frozen-account check and the base-currency use case come from the singleton component, and
    // savedState may be null.
    return EditCustomerCorporatePresenter(
        BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
        singletonCImpl.getBaseCurrencyCodeUseCase(),
        GetEditCustomerCorporateUseCase(singletonCImpl.customerRepositoryImplProvider.get(),
            singletonCImpl.referenceRepositoryImplProvider.get()),
        singletonCImpl.logAnalyticsEventUseCase(), singletonCImpl.customerRepositoryImplProvider.get(),
        singletonCImpl.meRepositoryImplProvider.get(), singletonCImpl.settingsRepositoryImplProvider.get(),
        singletonCImpl.isFrozenAccountUseCase(), singletonCImpl.logger(), arguments, savedState)
  }
}
