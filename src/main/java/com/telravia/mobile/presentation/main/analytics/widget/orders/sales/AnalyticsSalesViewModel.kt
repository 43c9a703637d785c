/*
 * Turns order statistics into the sales widget. The base class calls chartValue and chartEntry for
 * each date chunk, and loadHeaderData for the period's order count, which is kept in _totalSales.
 * Unlike the money widgets, every chunk gets a SalesChartData entry, because a count is always
 * present. As a result, every point carries its filter and can open its orders.
 */
package com.telravia.mobile.presentation.main.analytics.widget.orders.sales

import androidx.lifecycle.SavedStateHandle
import com.github.mikephil.charting.data.Entry
import com.telravia.mobile.presentation.main.analytics.widget.orders.sales.model.SalesChartData
import com.telravia.mobile.presentation.main.analytics.widget.orders.sales.model.SalesChartEntityData
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.AnalyticsWidgetRepository
import com.telravia.mobile.model.analytics.OrdersStatisticsWidgetData
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.presentation.main.analytics.base.BaseOrdersAnalyticsViewModel

/** The sales widget: how many orders were created in each date chunk, and in the whole period. */
class AnalyticsSalesViewModel(
    isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
    analyticsWidgetRepository: AnalyticsWidgetRepository,
    logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    logExceptionUseCase: LogExceptionUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseOrdersAnalyticsViewModel(isMeActionGrantedUseCase, analyticsWidgetRepository, logAnalyticsEventUseCase, logExceptionUseCase, savedStateHandle) {

    /**
     * The period's order count shown in the header. It is 0 before the first load, which looks the
     * same as an empty period.
     */
    var _totalSales: Int = 0
        private set

    /**
     * Example: a chunk with 7 orders plots at 7f.
     */
    override fun chartValue(statistics: OrdersStatisticsWidgetData): Float = statistics.count.toFloat()

    /**
     * The point's filter is the one the base class hands in for this chunk, so a tap on the point
     * can open its orders.
     */
    override fun chartEntry(chunk: Int, statistics: OrdersStatisticsWidgetData, filter: OrderFilter): Entry =
        SalesChartData.Entry(chunk.toFloat(), chartValue(statistics), filter, SalesChartEntityData.SalesEntry(statistics.count))

    override suspend fun loadHeaderData() {
        // This overwrites the count on each load.
        _totalSales = loadPeriodStatistics().count
    }

    /** Opens the orders counted in a chart point. */
    fun onGotoOrders(entry: SalesChartData.Entry) {
        // Forwards the point's filter, so the list shows the orders that match that point.
        onOpenOrdersClick(entry.filter)
    }

    /** Opens the orders of [filter] (a chart point's). */
    fun onOpenOrdersClick(filter: OrderFilter) {
        openOrderList(filter)
    }
}
