package com.telravia.mobile.presentation.main.analytics.widget.orders.income

import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.R
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.AnalyticsWidgetRepository
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.main.analytics.base.BaseEditAnalyticsWidgetViewModel

/**
 * Edit screen for the income widget. All editing logic lives in the base class; this class only
 * supplies the display name.
 */
class EditAnalyticsIncomeViewModel(
    analyticsWidgetRepository: AnalyticsWidgetRepository,
    logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    handle: SavedStateHandle,
    logExceptionUseCase: LogExceptionUseCase,
) : BaseEditAnalyticsWidgetViewModel(analyticsWidgetRepository, logAnalyticsEventUseCase, handle, logExceptionUseCase) {

    override val name: String
        get() = App.APPLICATION.getString(R.string.analytics_widget_income)
}
