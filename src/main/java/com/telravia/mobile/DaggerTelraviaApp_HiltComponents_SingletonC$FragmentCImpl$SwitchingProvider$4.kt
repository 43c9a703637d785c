package com.telravia.mobile

import android.os.Bundle
import androidx.core.os.bundleOf
import com.telravia.mobile.di.BuildModule_PackageNameFactory
import com.telravia.mobile.presentation.main.customers.filter.CustomerFilterPresenter
import com.telravia.mobile.presentation.main.filterfields.DynamicFilterPresenterArgs

/**
 * CustomerFilterPresenter.Factory for CustomerFilterFragment. The presenter reads its arguments
 * from a bundle, so the fragment's args go in under "args", the key the fragment keeps them under;
 * the filter fields follow the singleton filter settings.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$4`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider`) : CustomerFilterPresenter.Factory {
  override fun create(args: DynamicFilterPresenterArgs, savedInstanceState: Bundle?): CustomerFilterPresenter {
    val singletonCImpl = switchingProvider.singletonCImpl
    return CustomerFilterPresenter(
        BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
        singletonCImpl.customerRepositoryImplProvider.get(), singletonCImpl.referenceRepositoryImplProvider.get(),
        singletonCImpl.logger(), switchingProvider.fragmentCImpl.isMeActionGrantedUseCase(),
        singletonCImpl.getBaseCurrencyCodeUseCase(), singletonCImpl.filterSettingsRepositoryProvider.get(),
        savedInstanceState, bundleOf("args" to args))
  }
}
