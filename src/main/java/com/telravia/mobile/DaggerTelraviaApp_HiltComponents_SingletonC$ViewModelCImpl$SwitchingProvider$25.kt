package com.telravia.mobile

import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.model.settings.SortingFieldOwner
import com.telravia.mobile.presentation.main.base.delegates.sorting.SortingDelegate
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel

/**
 * SortingDelegate.Factory handed to OrdersVM (id 153) and TasksListVM (id 208). Each list view
 * model gets its own delegate, which keeps the list's sorting in that view model's saved state.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$25`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCImpl$SwitchingProvider`) : SortingDelegate.Factory {
  override fun create(owner: SortingFieldOwner, viewModel: BaseViewModel, handle: SavedStateHandle): SortingDelegate =
      SortingDelegate(owner, viewModel, handle)
}
