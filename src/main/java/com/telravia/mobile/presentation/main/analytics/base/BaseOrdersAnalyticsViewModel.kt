package com.telravia.mobile.presentation.main.analytics.base

import androidx.lifecycle.SavedStateHandle
import com.github.mikephil.charting.data.Entry
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.AnalyticsWidgetRepository
import com.telravia.mobile.model.analytics.AnalyticsSwitch
import com.telravia.mobile.model.analytics.OrdersStatisticsWidgetData
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.model.filter.RelativeDateRange
import com.telravia.mobile.presentation.main.analytics.model.AnalyticsLineChartValues

/**
 * Base of the order line-chart widgets (sales, income, average sale, margin): orders created in
 * each date chunk, one line, or one per manager or site of the filter, or this period against the
 * one before, as the widget's switch says.
 */
abstract class BaseOrdersAnalyticsViewModel(
    isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
    analyticsWidgetRepository: AnalyticsWidgetRepository,
    logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    logExceptionUseCase: LogExceptionUseCase,
    handle: SavedStateHandle,
) : BaseAnalyticsViewModel(isMeActionGrantedUseCase, analyticsWidgetRepository, logAnalyticsEventUseCase, logExceptionUseCase, handle) {

    val orderFilter: OrderFilter get() = filter as OrderFilter

    /** The filter for orders created within the widget's whole period. */
    val headerFilter: OrderFilter get() = orderFilter.copy(createdAt = relativeDateRange)

    /** The value a chart point shows for the orders of one chunk. */
    protected abstract fun chartValue(statistics: OrdersStatisticsWidgetData): Float

    /**
     * The chart point of date chunk [chunk]: its value, with the [filter] of the orders it counts
     * as the point's data. The widgets give their own entry type with the statistics it shows.
     */
    protected open fun chartEntry(chunk: Int, statistics: OrdersStatisticsWidgetData, filter: OrderFilter): Entry =
        Entry(chunk.toFloat(), chartValue(statistics), filter)

    /** The statistics of the orders of the whole period. */
    protected suspend fun loadPeriodStatistics(): OrdersStatisticsWidgetData =
        analyticsWidgetRepository.ordersStatisticsWidgetData(listOf(headerFilter)).first()

    override suspend fun loadChartData(): AnalyticsLineChartValues<OrderFilter> {
        val range = relativeDateRange
        val chunks = dateChunkList
        val base = orderFilter
        val lines = when (widget.order) {
            AnalyticsSwitch.Order.MANAGER -> base.user?.map { user -> user.nickName to base.copy(user = listOf(user)) }
            AnalyticsSwitch.Order.SITE -> base.site?.map { site -> site.name to base.copy(site = listOf(site)) }
            else -> null
        }.takeUnless { it.isNullOrEmpty() } ?: listOf(null to base)

        val chartLines = lines.map { (label, lineFilter) -> line(label, lineFilter, chunks) }.toMutableList()
        if (widget.order == AnalyticsSwitch.Order.PERIOD) {
            previousRange(range)?.let { previous ->
                chartLines += line(previous.toString(), base, dateChunks(previous))
            }
        }
        return AnalyticsLineChartValues(range, chunks, chartLines)
    }

    private suspend fun line(
        label: String?,
        lineFilter: OrderFilter,
        chunks: List<RelativeDateRange>,
    ): AnalyticsLineChartValues.Line<OrderFilter> {
        val filters = chunks.map { lineFilter.copy(createdAt = it) }
        val statistics = analyticsWidgetRepository.ordersStatisticsWidgetData(filters)
        val entries = statistics.mapIndexed { chunk, chunkStatistics -> chartEntry(chunk, chunkStatistics, filters[chunk]) }
        return AnalyticsLineChartValues.Line(label, statistics.map(::chartValue), filters, entries)
    }

    /** Opens the orders of the whole period. */
    fun openAllOrders() {
        openOrderList(headerFilter)
    }
}
