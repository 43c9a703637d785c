/*
 * Edit-screen view model for the dialog-to-sales conversion widget that only supplies the widget's
 * display name; all loading, logging and saved-state handling comes from
 * BaseEditAnalyticsWidgetViewModel, which receives the injected dependencies.
 */
package com.telravia.mobile.presentation.main.analytics.widget.dialogs.conversion

import androidx.lifecycle.SavedStateHandle

import com.telravia.mobile.R
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.AnalyticsWidgetRepository
import com.telravia.mobile.model.analytics.AnalyticsSwitch
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.main.analytics.base.BaseEditAnalyticsWidgetViewModel

import javax.inject.Inject

class EditAnalyticsDlgConversionViewModel @Inject constructor(
    analyticsWidgetRepository: AnalyticsWidgetRepository,
    logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    savedStateHandle: SavedStateHandle,
    logExceptionUseCase: LogExceptionUseCase
) : BaseEditAnalyticsWidgetViewModel(analyticsWidgetRepository, logAnalyticsEventUseCase, savedStateHandle, logExceptionUseCase) {
    /**
     * The name is read from string resources through the application object on every access, so it
     * is never cached here.
     */
    override val name: String
        get() = App.APPLICATION.getString(R.string.analytics_dlg_conversion)
}
