package com.telravia.mobile

import com.telravia.mobile.presentation.main.orders.detail.markingcodes.MarkingCode
import com.telravia.mobile.presentation.main.orders.detail.markingcodes.MarkingCodeViewBinder

/**
 * MarkingCodeViewBinder.Factory for MarkingCodesFragment. The currency and the two order-property
 * use cases are built anew for each binder, so a binder reads the settings current at its creation.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$13`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider`) : MarkingCodeViewBinder.Factory {
  override fun create(isEditMode: Boolean, onItemClickListener: (MarkingCode) -> Unit): MarkingCodeViewBinder {
    val fragmentCImpl = switchingProvider.fragmentCImpl
    return MarkingCodeViewBinder(fragmentCImpl.getBaseCurrencyCodeUseCase(),
        fragmentCImpl.getUniqueOrderShowBasePropertiesUseCase(),
        fragmentCImpl.getUniqueOrderShowMobilePropertiesUseCase(), isEditMode, onItemClickListener)
  }
}
