package com.telravia.mobile.presentation.main.analytics.widget.orders.income

import androidx.lifecycle.SavedStateHandle
import com.github.mikephil.charting.data.Entry
import com.telravia.mobile.presentation.main.analytics.widget.orders.income.model.IncomeChartData
import com.telravia.mobile.presentation.main.analytics.widget.orders.income.model.IncomeChartEntityData
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.AnalyticsWidgetRepository
import com.telravia.mobile.model.analytics.OrdersStatisticsWidgetData
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.model.other.Money
import com.telravia.mobile.presentation.main.analytics.base.BaseOrdersAnalyticsViewModel

/** The income widget: the total of the orders created in each date chunk, and in the whole period. */
class AnalyticsIncomeViewModel(
    isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
    analyticsWidgetRepository: AnalyticsWidgetRepository,
    logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    logExceptionUseCase: LogExceptionUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseOrdersAnalyticsViewModel(isMeActionGrantedUseCase, analyticsWidgetRepository, logAnalyticsEventUseCase, logExceptionUseCase, savedStateHandle) {

    var totalSum: Money? = null
        private set

    override fun chartValue(statistics: OrdersStatisticsWidgetData): Float =
        statistics.totalSumm?.amount?.toFloat() ?: 0f

    /** A chunk without a total (no orders) gets a plain point, which has no popup. */
    override fun chartEntry(chunk: Int, statistics: OrdersStatisticsWidgetData, filter: OrderFilter): Entry =
        statistics.totalSumm?.let { IncomeChartData.Entry(chunk.toFloat(), chartValue(statistics), filter, IncomeChartEntityData.IncomeEntry(it)) }
            ?: super.chartEntry(chunk, statistics, filter)

    override suspend fun loadHeaderData() {
        totalSum = loadPeriodStatistics().totalSumm
    }

    fun onClickGoToOrders() {
        openAllOrders()
    }

    /** The total income counter was tapped: opens the orders it adds up. */
    fun onClickHelp() {
        openAllOrders()
    }

    /** Opens the orders whose total a chart point shows. */
    fun onIncomeItemClicked(entry: IncomeChartData.Entry) {
        openOrderList(entry.filter)
    }
}
