package com.telravia.mobile

import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.model.filter.SavedFilterType
import com.telravia.mobile.presentation.main.templates.TemplateChipsVM

/**
 * TemplateChipsVM.Factory for the list and filter fragments. Each create builds a new view model on
 * the singleton filter repository; only the filter type and the state handle come from the caller.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$1`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider`) : TemplateChipsVM.Factory {
  override fun create(filterType: SavedFilterType, savedStateHandle: SavedStateHandle): TemplateChipsVM =
      TemplateChipsVM(switchingProvider.singletonCImpl.filterRepositoryImplProvider.get(), filterType,
          savedStateHandle)
}
