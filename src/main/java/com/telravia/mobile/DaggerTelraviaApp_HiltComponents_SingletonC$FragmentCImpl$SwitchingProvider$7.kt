package com.telravia.mobile

import android.os.Bundle
import com.telravia.mobile.di.BuildModule_PackageNameFactory
import com.telravia.mobile.domain.interactor.company.GetEditCompanyUseCase
import com.telravia.mobile.presentation.main.customerscorporate.detail.company.EditCompanyPresenter

/**
 * The presenter factory of EditCompanyFragment. The company use case reads the same two
 * repositories, in the same order, as the customer edit use cases.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$7`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider`) {
  fun create(arguments: Bundle): EditCompanyPresenter {
    val singletonCImpl = switchingProvider.singletonCImpl
    return EditCompanyPresenter(
        BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
        GetEditCompanyUseCase(singletonCImpl.customerRepositoryImplProvider.get(),
            singletonCImpl.referenceRepositoryImplProvider.get()),
        singletonCImpl.customerRepositoryImplProvider.get(), singletonCImpl.logger(), arguments)
  }
}
