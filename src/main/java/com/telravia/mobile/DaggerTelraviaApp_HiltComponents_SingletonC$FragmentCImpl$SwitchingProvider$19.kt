package com.telravia.mobile

import android.os.Bundle
import androidx.core.os.bundleOf
import com.telravia.mobile.di.BuildModule_PackageNameFactory
import com.telravia.mobile.presentation.main.products.detail.inventories.InventoriesPresenter
import com.telravia.mobile.presentation.main.products.detail.inventories.InventoriesVM

/**
 * InventoriesPresenter.Factory for InventoriesFragment. The presenter reads its arguments from a
 * bundle, so the fragment's Args go in under "args", the key the fragment reads them from.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$19`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider`) : InventoriesPresenter.Factory {
  override fun create(args: InventoriesVM.Args, savedState: Bundle?): InventoriesPresenter {
    val singletonCImpl = switchingProvider.singletonCImpl
    return InventoriesPresenter(
        BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
        singletonCImpl.orderRepositoryImplProvider.get(), singletonCImpl.referenceRepositoryImplProvider.get(),
        singletonCImpl.productRepositoryImplProvider.get(), singletonCImpl.settingsRepositoryImplProvider.get(),
        singletonCImpl.logger(), bundleOf("args" to args), savedState)
  }
}
