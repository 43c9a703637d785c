package com.telravia.mobile

import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.presentation.app.view.files.AttachedFilesDelegate
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel

/**
 * AttachedFilesDelegate.Factory. It is bound three times: classId 0 is CreateTicketMessageVM's
 * factory (id 45), 1 SendEmailVM's (id 186) and 2 CreateTicketVM's (id 47). All build the same
 * delegate; the id only tells the bindings apart.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$5`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCImpl$SwitchingProvider`,
    val classId: Int) : AttachedFilesDelegate.Factory {
  override fun create(viewModel: BaseViewModel, handle: SavedStateHandle): AttachedFilesDelegate =
      AttachedFilesDelegate(viewModel, handle)
}
