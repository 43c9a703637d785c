package com.telravia.mobile.presentation.main.analytics.widget.orders.unpaid

import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.AnalyticsWidgetRepository
import com.telravia.mobile.domain.repository.OrderRepository
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.presentation.main.analytics.base.BaseOrdersListAnalyticsViewModel

/**
 * The unpaid-orders widget: orders created in the period with the payment statuses of its filter
 * (not paid, for a new widget).
 */
class AnalyticsUnpaidOrdersViewModel(
    orderRepository: OrderRepository,
    isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
    analyticsWidgetRepository: AnalyticsWidgetRepository,
    logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    logExceptionUseCase: LogExceptionUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseOrdersListAnalyticsViewModel(
    orderRepository, isMeActionGrantedUseCase, analyticsWidgetRepository, logAnalyticsEventUseCase, logExceptionUseCase, savedStateHandle
) {
    /** The widget's order filter; setting it stores the widget and reloads. */
    var currentFilter: OrderFilter
        get() = filter as OrderFilter
        set(value) {
            filter = value
        }

    override val listFilter: OrderFilter
        get() = currentFilter.copy(createdAt = relativeDateRange)
}
