package com.telravia.mobile

import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import com.telravia.mobile.presentation.main.tasks.delegates.TaskBottomSheetMenuDelegate

/**
 * TaskBottomSheetMenuDelegate.Factory handed to TasksListVM (id 208): the task menu reads and
 * changes tasks through the singleton task repository; the action check is built anew for each
 * delegate.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$29`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCImpl$SwitchingProvider`) : TaskBottomSheetMenuDelegate.Factory {
  override fun createDelegate(viewModel: BaseViewModel, handle: SavedStateHandle): TaskBottomSheetMenuDelegate {
    val singletonCImpl = switchingProvider.singletonCImpl
    val viewModelCImpl = switchingProvider.activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`
    return TaskBottomSheetMenuDelegate(viewModelCImpl.isEntityActionGrantedUseCase(),
        singletonCImpl.taskRepositoryImplProvider.get(), singletonCImpl.logAnalyticsEventUseCase(),
        singletonCImpl.logger(), viewModel, handle)
  }
}
