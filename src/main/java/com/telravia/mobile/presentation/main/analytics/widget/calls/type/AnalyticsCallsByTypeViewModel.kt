/*
 * Builds the calls-by-type widget's header totals and chart lines from call statistics. Both loads
 * start from headerFilter of the base class. loadHeaderData queries that filter once.
 * loadChartData copies it once per entry of dateChunkList, replacing only the date, and queries
 * all the copies together. Each statistics row carries four counters, and count picks the one for
 * a call type, so every result is a per-type sum over rows.
 */
package com.telravia.mobile.presentation.main.analytics.widget.calls.type

import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.AnalyticsWidgetRepository
import com.telravia.mobile.model.analytics.AnalyticsCallType
import com.telravia.mobile.model.analytics.CallsStatisticsWidgetData
import com.telravia.mobile.model.filter.CallStatisticsFilter
import com.telravia.mobile.presentation.main.analytics.base.BaseCallsAnalyticsViewModel
import com.telravia.mobile.presentation.main.analytics.model.AnalyticsLineChartValues

/**
 * The calls-by-type widget: for each kind of call (received, missed, outgoing answered and
 * unanswered), how many there were in each date chunk, and in the whole period.
 */
class AnalyticsCallsByTypeViewModel(
    isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
    analyticsWidgetRepository: AnalyticsWidgetRepository,
    logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    logExceptionUseCase: LogExceptionUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseCallsAnalyticsViewModel(isMeActionGrantedUseCase, analyticsWidgetRepository, logAnalyticsEventUseCase, logExceptionUseCase, savedStateHandle) {

    /** The calls of the whole period by kind. */
    var totals: Map<AnalyticsCallType, Int> = emptyMap()
        private set

    override suspend fun loadHeaderData() {
        // Only the first result is read, since one filter was sent; List.first() throws
        // NoSuchElementException if the repository returns no results.
        val rows = analyticsWidgetRepository.callsStatisticsWidgetData(listOf(headerFilter)).first().rows
        // Every call type gets a key, 0 when there are no rows; rows with received 3 and 5 give
        // RECEIVED 8.
        totals = AnalyticsCallType.values().associateWith { type -> rows.sumOf { count(it, type) } }
    }

    override suspend fun loadChartData(): AnalyticsLineChartValues<CallStatisticsFilter> {
        val chunks = dateChunkList
        // Filters follow chunk order, and the statistics are read by position, so result i is
        // taken as chunk i.
        val filters = chunks.map { headerFilter.copy(date = it) }
        val statistics = analyticsWidgetRepository.callsStatisticsWidgetData(filters)
        val lines = AnalyticsCallType.values().map { type ->
            AnalyticsLineChartValues.Line(
                label = type.name,
                values = statistics.map { chunk -> chunk.rows.sumOf { count(it, type) }.toFloat() },
                filters = filters,
            )
        }
        return AnalyticsLineChartValues(relativeDateRange, chunks, lines)
    }

    /**
     * This when is exhaustive, so a new AnalyticsCallType constant needs its own branch here
     * before the code compiles.
     */
    private fun count(row: CallsStatisticsWidgetData.Row, type: AnalyticsCallType): Int = when (type) {
        AnalyticsCallType.RECEIVED -> row.received
        AnalyticsCallType.MISSED -> row.missed
        AnalyticsCallType.OUTGOING_ANSWERED -> row.outgoingAnswered
        AnalyticsCallType.OUTGOING_UNANSWERED -> row.outgoingUnanswered
    }
}
