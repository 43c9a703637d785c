/*
 * Builds a new widget-menu delegate on each create call and ties it to the calling view model and
 * its saved state. The application, event-logging use case, widget repository and logger come from
 * the singleton component.
 */
package com.telravia.mobile

import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.di.BuildModule_PackageNameFactory
import com.telravia.mobile.presentation.main.analytics.delegates.AnalyticsWidgetBottomSheetMenuDelegate
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel

/**
 * AnalyticsWidgetBottomSheetMenuDelegate.Factory handed to AnalyticsListViewModel (id 10): the
 * widget menu works on the singleton widget repository and reports through the singleton loggers.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$1`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCImpl$SwitchingProvider`) : AnalyticsWidgetBottomSheetMenuDelegate.Factory {
  override fun create(viewModel: BaseViewModel, handle: SavedStateHandle): AnalyticsWidgetBottomSheetMenuDelegate {
    val singletonCImpl = switchingProvider.singletonCImpl
    // Constructor arguments are positional: the application comes first, then the use case,
    // repository and logger, with the caller's viewModel and handle last.
    return AnalyticsWidgetBottomSheetMenuDelegate(
        BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
        singletonCImpl.logAnalyticsEventUseCase(), singletonCImpl.analyticsWidgetRepositoryImplProvider.get(),
        singletonCImpl.logger(), viewModel, handle)
  }
}
