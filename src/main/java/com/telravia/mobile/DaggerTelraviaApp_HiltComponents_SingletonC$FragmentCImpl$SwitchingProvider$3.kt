/*
 * Builds an edit-customer presenter, assembling most of its use cases per call from singleton
 * repositories and passing the caller's argument and saved-state bundles last.
 */
package com.telravia.mobile

import android.os.Bundle
import com.telravia.mobile.di.BuildModule_PackageNameFactory
import com.telravia.mobile.domain.interactor.action.IsEntityActionGrantedUseCase
import com.telravia.mobile.domain.interactor.customer.GetEditCustomerUseCase
import com.telravia.mobile.domain.interactor.customfield.IsCustomFieldDisplayedUseCase
import com.telravia.mobile.domain.interactor.product.IsPurchasePriceEditableInOrderUseCase
import com.telravia.mobile.domain.interactor.MergedUseCase
import com.telravia.mobile.presentation.main.customers.detail.edit.EditCustomerPresenter

/**
 * The presenter factory of EditCustomerFragment. The use cases are built anew for each presenter,
 * as the view-model component builds them; the legal-details check is the settings check with
 * the trailing 1, and the duplicates search runs on the singleton customer repository.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$3`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider`) {
  fun create(arguments: Bundle, savedState: Bundle?): EditCustomerPresenter {
    val singletonCImpl = switchingProvider.singletonCImpl
    // The duplicates use case takes no constructor arguments; its repository is set on the next
    // line, so it must not be used before that assignment.
    val getCustomerDuplicatesUseCase = MergedUseCase()
    // The dependency is assigned before the presenter is built, so the presenter never receives
    // this use case without a repository.
    getCustomerDuplicatesUseCase.dependency = singletonCImpl.customerRepositoryImplProvider.get()
    // The customer repository and the settings repository are each fetched three times, for two
    // use cases apiece and for the presenter itself; the dev-mode repository feeds only the
    // entity-right check.
    return EditCustomerPresenter(
        BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
        IsPurchasePriceEditableInOrderUseCase(singletonCImpl.settingsRepositoryImplProvider.get(), 1),
        GetEditCustomerUseCase(singletonCImpl.customerRepositoryImplProvider.get(),
            singletonCImpl.referenceRepositoryImplProvider.get()),
        getCustomerDuplicatesUseCase, singletonCImpl.logAnalyticsEventUseCase(),
        IsCustomFieldDisplayedUseCase(singletonCImpl.settingsRepositoryImplProvider.get()),
        singletonCImpl.customerRepositoryImplProvider.get(), singletonCImpl.meRepositoryImplProvider.get(),
        singletonCImpl.settingsRepositoryImplProvider.get(), switchingProvider.fragmentCImpl.isMeActionGrantedUseCase(),
        IsEntityActionGrantedUseCase(singletonCImpl.devModeRepositoryImplProvider.get()), singletonCImpl.logger(),
        arguments, savedState)
  }
}
