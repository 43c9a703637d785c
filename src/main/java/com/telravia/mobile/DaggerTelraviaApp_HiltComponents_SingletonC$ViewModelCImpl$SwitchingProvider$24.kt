package com.telravia.mobile

import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.domain.repository.ReferenceRepository
import com.telravia.mobile.model.settings.SortingFieldOwner
import com.telravia.mobile.presentation.main.base.delegates.sorting.CachingCustomFieldsDelegate
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel

/**
 * CachingCustomFieldsDelegate.Factory handed to OrdersVM (id 153) and TasksListVM (id 208). Each
 * delegate loads the owner's custom fields through the singleton reference repository and keeps
 * them in its view model's saved state.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$24`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCImpl$SwitchingProvider`) : CachingCustomFieldsDelegate.Factory {
  override fun create(customFieldOwner: SortingFieldOwner, viewModel: BaseViewModel, handle: SavedStateHandle): CachingCustomFieldsDelegate =
      CachingCustomFieldsDelegate(customFieldOwner, viewModel, handle,
          switchingProvider.singletonCImpl.referenceRepositoryImplProvider.get() as ReferenceRepository)
}
