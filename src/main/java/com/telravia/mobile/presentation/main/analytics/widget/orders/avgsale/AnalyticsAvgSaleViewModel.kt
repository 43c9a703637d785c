/*
 * Turns order statistics into the average-sale widget. The base class asks chartValue and
 * chartEntry for each date chunk's point and calls loadHeaderData for the whole-period figure,
 * which lands in totalAvgSum. A chunk's value is the amount of its averageSumm as a Float, or 0
 * when there is none, so a chunk with no orders still plots at zero.
 */
package com.telravia.mobile.presentation.main.analytics.widget.orders.avgsale

import androidx.lifecycle.SavedStateHandle
import com.github.mikephil.charting.data.Entry
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.presentation.main.analytics.widget.orders.avgsale.model.AvgSaleChartData
import com.telravia.mobile.presentation.main.analytics.widget.orders.avgsale.model.`AvgSaleChartEntityData$AvgSaleEntry`
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.AnalyticsWidgetRepository
import com.telravia.mobile.model.analytics.OrdersStatisticsWidgetData
import com.telravia.mobile.model.other.Money
import com.telravia.mobile.presentation.main.analytics.base.BaseOrdersAnalyticsViewModel

/** The average-sale widget: the average order created in each date chunk, and in the whole period. */
class AnalyticsAvgSaleViewModel(
    isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
    analyticsWidgetRepository: AnalyticsWidgetRepository,
    logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    logExceptionUseCase: LogExceptionUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseOrdersAnalyticsViewModel(isMeActionGrantedUseCase, analyticsWidgetRepository, logAnalyticsEventUseCase, logExceptionUseCase, savedStateHandle) {

    /**
     * The period's average order sum shown in the header. It is null until loadHeaderData has run,
     * and stays null when the period statistics carry no average. Only this class writes it.
     */
    var totalAvgSum: Money? = null
        private set

    /**
     * Example: an averageSumm of 1250.5 plots at 1250.5f, and a missing one plots at 0f, so the
     * line shows no gap.
     */
    override fun chartValue(statistics: OrdersStatisticsWidgetData): Float =
        statistics.averageSumm?.amount?.toFloat() ?: 0f

    /** A chunk without an average (no orders) gets a plain point, which has no popup. */
    override fun chartEntry(chunk: Int, statistics: OrdersStatisticsWidgetData, filter: OrderFilter): Entry =
        statistics.averageSumm?.let { AvgSaleChartData.Entry(chunk.toFloat(), chartValue(statistics), filter, `AvgSaleChartEntityData$AvgSaleEntry`(it)) }
            ?: super.chartEntry(chunk, statistics, filter)

    override suspend fun loadHeaderData() {
        // This overwrites the value on each header load, so a reload replaces the previous figure.
        totalAvgSum = loadPeriodStatistics().averageSumm
    }

    /** Loads the totals again, after a failed load. */
    fun loadTotals() {
        // The reload logic belongs to the base class, and this method only forwards to it.
        reload()
    }
}
