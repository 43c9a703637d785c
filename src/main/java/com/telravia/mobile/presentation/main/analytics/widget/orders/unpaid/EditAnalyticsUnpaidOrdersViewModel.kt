/*
 * View model for the unpaid-orders edit screen. It passes every injected dependency unchanged to
 * the base edit view model and adds only the widget's display name.
 */
package com.telravia.mobile.presentation.main.analytics.widget.orders.unpaid

import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.R
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.AnalyticsWidgetRepository
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.main.analytics.base.BaseEditAnalyticsWidgetViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EditAnalyticsUnpaidOrdersViewModel @Inject constructor(
    analyticsWidgetRepository: AnalyticsWidgetRepository,
    logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    handle: SavedStateHandle,
    logExceptionUseCase: LogExceptionUseCase
) : BaseEditAnalyticsWidgetViewModel(analyticsWidgetRepository, logAnalyticsEventUseCase, handle, logExceptionUseCase) {

    /**
     * A getter, so the name is read from application resources on each access instead of being
     * stored.
     */
    override val name get() = App.APPLICATION.getString(R.string.unpaid_orders)
}
