/*
 * Turns order statistics into the margin widget. The base class calls chartValue and chartEntry
 * for each date chunk, and loadHeaderData for the whole period, whose margin lands in totalMargin.
 * A chunk with a marginSumm gets a margin entry that carries the chunk's filter. A chunk without
 * one falls back to the base class's point at value 0.
 */
package com.telravia.mobile.presentation.main.analytics.widget.orders.margin

import androidx.lifecycle.SavedStateHandle
import com.github.mikephil.charting.data.Entry
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.presentation.main.analytics.widget.orders.margin.model.MarginChartData
import com.telravia.mobile.presentation.main.analytics.widget.orders.margin.model.`MarginChartEntityData$MarginEntry`
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.AnalyticsWidgetRepository
import com.telravia.mobile.model.analytics.OrdersStatisticsWidgetData
import com.telravia.mobile.model.other.Money
import com.telravia.mobile.presentation.main.analytics.base.BaseOrdersAnalyticsViewModel

/** The margin widget: the margin of the orders created in each date chunk, and in the whole period. */
class AnalyticsMarginViewModel(
    isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
    analyticsWidgetRepository: AnalyticsWidgetRepository,
    logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    logExceptionUseCase: LogExceptionUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseOrdersAnalyticsViewModel(isMeActionGrantedUseCase, analyticsWidgetRepository, logAnalyticsEventUseCase, logExceptionUseCase, savedStateHandle) {

    /**
     * The period's margin shown in the header. It is null before the first header load, and also
     * when the period statistics have no margin.
     */
    var totalMargin: Money? = null
        private set

    /**
     * Example: a marginSumm of 300 plots at 300f, and a missing one plots at 0f, so the line dips
     * to zero instead of breaking.
     */
    override fun chartValue(statistics: OrdersStatisticsWidgetData): Float =
        statistics.marginSumm?.amount?.toFloat() ?: 0f

    /** A chunk without a margin (no orders) gets a plain point, which has no popup. */
    override fun chartEntry(chunk: Int, statistics: OrdersStatisticsWidgetData, filter: OrderFilter): Entry =
        statistics.marginSumm?.let { MarginChartData.Entry(chunk.toFloat(), chartValue(statistics), filter, `MarginChartEntityData$MarginEntry`(it)) }
            ?: super.chartEntry(chunk, statistics, filter)

    /**
     * This replaces the old value on every load, so it always reflects the latest period
     * statistics.
     */
    override suspend fun loadHeaderData() {
        totalMargin = loadPeriodStatistics().marginSumm
    }
}
