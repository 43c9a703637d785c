/*
 * Implements ExtrasPresenterFactory: each create call builds a new ExtrasPresenter from the
 * caller's Args plus the application, two repositories and a logger, all read from the singleton
 * component through the switching provider it was given.
 */
package com.telravia.mobile

import com.telravia.mobile.di.BuildModule_PackageNameFactory
import com.telravia.mobile.presentation.main.extras.ExtrasPresenter
import com.telravia.mobile.presentation.main.extras.ExtrasPresenterFactory
import com.telravia.mobile.presentation.main.extras.ExtrasVM

/**
 * ExtrasPresenterFactory for ExtrasFragment: the pickers' lists come through the singleton
 * reference and customer repositories.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$9`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider`) : ExtrasPresenterFactory {
  override fun create(args: ExtrasVM.Args): ExtrasPresenter {
    // Read at call time, so this factory keeps only the switching provider and holds no dependency
    // in fields of its own.
    val singletonCImpl = switchingProvider.singletonCImpl
    return ExtrasPresenter(
        BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
        singletonCImpl.referenceRepositoryImplProvider.get(), singletonCImpl.customerRepositoryImplProvider.get(),
        singletonCImpl.logger(), args)
  }
}
