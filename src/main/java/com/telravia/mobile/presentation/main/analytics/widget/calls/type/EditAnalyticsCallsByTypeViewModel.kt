package com.telravia.mobile.presentation.main.analytics.widget.calls.type

import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.R
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.AnalyticsWidgetRepository
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.main.analytics.base.BaseEditAnalyticsWidgetViewModel

/**
 * Edit screen for the calls-by-type widget. All editing logic lives in the base class; this class only
 * supplies the display name.
 */
class EditAnalyticsCallsByTypeViewModel(
    analyticsWidgetRepository: AnalyticsWidgetRepository,
    logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    handle: SavedStateHandle,
    logExceptionUseCase: LogExceptionUseCase,
) : BaseEditAnalyticsWidgetViewModel(analyticsWidgetRepository, logAnalyticsEventUseCase, handle, logExceptionUseCase) {

    override val name: String
        get() = App.APPLICATION.getString(R.string.analytics_widget_calls_by_type)
}
