/*
 * Lists the orders of the expired-orders widget. This class only supplies listFilter to its base
 * class, which does the loading and the list handling.
 */
package com.telravia.mobile.presentation.main.analytics.widget.orders.expired

import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.AnalyticsWidgetRepository
import com.telravia.mobile.domain.repository.OrderRepository
import com.telravia.mobile.model.app.EntityMark
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.presentation.main.analytics.base.BaseOrdersListAnalyticsViewModel

/** The expired-orders widget: orders created in the period and marked expired. */
class AnalyticsExpiredOrdersViewModel(
    orderRepository: OrderRepository,
    isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
    analyticsWidgetRepository: AnalyticsWidgetRepository,
    logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    logExceptionUseCase: LogExceptionUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseOrdersListAnalyticsViewModel(
    orderRepository, isMeActionGrantedUseCase, analyticsWidgetRepository, logAnalyticsEventUseCase, logExceptionUseCase, savedStateHandle
) {
    /**
     * A new filter is built on each read from the widget's filter, cast to OrderFilter, and a
     * filter of any other type throws ClassCastException. The creation date becomes the widget's
     * period, and the marks are replaced by EXPIRED alone rather than added to. Every other field
     * of the filter is kept.
     */
    override val listFilter: OrderFilter
        get() = (filter as OrderFilter).copy(createdAt = relativeDateRange, marks = listOf(EntityMark.EXPIRED))
}
