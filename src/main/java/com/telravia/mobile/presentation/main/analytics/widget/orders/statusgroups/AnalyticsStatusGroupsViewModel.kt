/*
 * Builds the status-groups widget. loadHeaderData counts the period's orders, and loadChartData
 * turns the account's status groups into one bar each, joined by code with the per-group counts
 * for the same period. Both loads and both open actions use headerFilter, so the header, the bars
 * and the opened lists all share one filter.
 */
package com.telravia.mobile.presentation.main.analytics.widget.orders.statusgroups

import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.interactor.order.GetStatusDataUseCase
import com.telravia.mobile.domain.repository.AnalyticsWidgetRepository
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.presentation.main.analytics.base.BaseAnalyticsViewModel
import com.telravia.mobile.presentation.main.analytics.widget.orders.statusgroups.model.StatusGroupChartItem
import kotlinx.coroutines.rx2.await

/**
 * The status-groups widget: the orders created in the period in each status group, the groups in
 * the account's order; tapping a bar opens the orders of that group's statuses.
 */
class AnalyticsStatusGroupsViewModel(
    isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
    analyticsWidgetRepository: AnalyticsWidgetRepository,
    logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    logExceptionUseCase: LogExceptionUseCase,
    private val getStatusDataUseCase: GetStatusDataUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseAnalyticsViewModel(isMeActionGrantedUseCase, analyticsWidgetRepository, logAnalyticsEventUseCase, logExceptionUseCase, savedStateHandle) {

    /**
     * The cast runs on each read, and a filter that is not an OrderFilter throws
     * ClassCastException.
     */
    val orderFilter: OrderFilter get() = filter as OrderFilter

    /**
     * The widget's filter with only the creation date replaced by the widget's period.
     */
    val headerFilter: OrderFilter get() = orderFilter.copy(createdAt = relativeDateRange)

    var countOrders: Int = 0
        private set

    override suspend fun loadHeaderData() {
        // A null totalCount counts as 0.
        countOrders = analyticsWidgetRepository.ordersTotal(headerFilter).totalCount ?: 0
    }

    override suspend fun loadChartData(): List<StatusGroupChartItem> {
        // Awaits the account's statuses and status groups, and a failure is thrown out of this
        // suspend call.
        val statusData = getStatusDataUseCase.execute(null, null).await()
        // The rows are keyed by group code, and if two rows share a code, the later one wins.
        val rows = analyticsWidgetRepository.statusGroupsWidgetData(headerFilter).associateBy { it.statusGroupCode }
        // Groups without an ordering go last, and the sort is stable. For example, orderings 2,
        // null, 1 come out as 1, 2, null.
        return statusData.statusGroups
            .sortedBy { it.ordering ?: Int.MAX_VALUE }
            .map { group ->
                val row = rows[group.code]
                // A group with no row still gets a bar, with a count of 0 and no sum.
                StatusGroupChartItem(
                    statusGroup = group,
                    statuses = statusData.statuses.filter { it.group?.id == group.id },
                    count = row?.count ?: 0,
                    totalSumm = row?.totalSumm,
                )
            }
    }

    /** Opens the orders of the period. */
    fun openOrderList() {
        openOrderList(headerFilter)
    }

    /** Opens the orders of the period standing in the bar's status group. */
    fun openOrder(item: StatusGroupChartItem) {
        // The bar's statuses replace whatever statuses the filter already had.
        openOrderList(headerFilter.copy(statusId = item.statuses))
    }
}
