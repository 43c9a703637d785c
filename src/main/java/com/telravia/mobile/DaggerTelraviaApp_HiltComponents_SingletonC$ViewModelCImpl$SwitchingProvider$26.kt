package com.telravia.mobile

import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.domain.repository.FieldsSettingsRepository
import com.telravia.mobile.presentation.main.base.delegates.sorting.PreviewFieldsDelegate
import com.telravia.mobile.presentation.main.base.settings.PreviewFieldsOwnerPresentation
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel

/**
 * PreviewFieldsDelegate.Factory handed to OrdersVM (id 153). Each delegate reads the user's preview
 * fields through the singleton preview settings repository, the one the preview settings screen
 * saves through.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$26`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCImpl$SwitchingProvider`) : PreviewFieldsDelegate.Factory {
  override fun create(owner: PreviewFieldsOwnerPresentation, viewModel: BaseViewModel, handle: SavedStateHandle): PreviewFieldsDelegate =
      PreviewFieldsDelegate(owner, viewModel, handle,
          switchingProvider.singletonCImpl.previewSettingsRepositoryProvider.get() as FieldsSettingsRepository)
}
