/*
 * Builds the calls-by-manager widget data from the repository's call statistics for the header
 * filter. loadHeaderData sums each call kind over all rows into the five header counters. Those
 * counters are null until it runs, and only this class can set them. loadChartData fetches the
 * same statistics again and drops rows without a manager. It sorts the rest by total, largest
 * first, and turns each row into one chart item whose counts follow the declaration order of
 * AnalyticsCallType.
 */
package com.telravia.mobile.presentation.main.analytics.widget.calls.manager

import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.AnalyticsWidgetRepository
import com.telravia.mobile.model.analytics.AnalyticsCallType
import com.telravia.mobile.presentation.main.analytics.model.ChartedEntity
import com.telravia.mobile.presentation.main.analytics.widget.calls.manager.model.CallsByManagerChartItem
import com.telravia.mobile.presentation.main.analytics.base.BaseCallsAnalyticsViewModel

/**
 * The calls-by-manager widget: each manager's calls of the period by kind, the busiest first, and
 * the totals over all managers.
 */
class AnalyticsCallsByManagerViewModel(
    isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
    analyticsWidgetRepository: AnalyticsWidgetRepository,
    logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    logExceptionUseCase: LogExceptionUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseCallsAnalyticsViewModel(isMeActionGrantedUseCase, analyticsWidgetRepository, logAnalyticsEventUseCase, logExceptionUseCase, savedStateHandle) {

    /**
     * Header totals over all rows. Each stays null until loadHeaderData has run.
     */
    var _total: Int? = null
        private set
    var _received: Int? = null
        private set
    var _missed: Int? = null
        private set
    var _outgoing: Int? = null
        private set
    var _outgoingUnanswered: Int? = null
        private set

    override suspend fun loadHeaderData() {
        // Rows without a manager are kept here, so the header totals can exceed the sum of the
        // chart bars.
        val rows = analyticsWidgetRepository.callsStatisticsWidgetData(listOf(headerFilter)).first().rows
        _total = rows.sumOf { it.total }
        _received = rows.sumOf { it.received }
        _missed = rows.sumOf { it.missed }
        // Only answered outgoing calls; the unanswered ones go to _outgoingUnanswered.
        _outgoing = rows.sumOf { it.outgoingAnswered }
        _outgoingUnanswered = rows.sumOf { it.outgoingUnanswered }
    }

    /** One bar a manager, the busiest first, scaled to the largest total. */
    override suspend fun loadChartData(): List<CallsByManagerChartItem> {
        val rows = analyticsWidgetRepository.callsStatisticsWidgetData(listOf(headerFilter)).first().rows
            .filter { it.manager != null }
            .sortedByDescending { it.total }
        // After the sort this equals the first row's total; an empty list gives 0. For totals 12,
        // 7 and 3, every item gets maxCount 12.
        val maxCount = rows.maxOfOrNull { it.total } ?: 0
        // Every call kind in declaration order. The counts below are built in the same order, so
        // types[i] matches counts[i].
        val types = AnalyticsCallType.entries.map { ChartedEntity.CallType(it) }
        return rows.map { row ->
            val counts = types.map { type ->
                when (type.type) {
                    AnalyticsCallType.RECEIVED -> row.received
                    AnalyticsCallType.MISSED -> row.missed
                    AnalyticsCallType.OUTGOING_ANSWERED -> row.outgoingAnswered
                    AnalyticsCallType.OUTGOING_UNANSWERED -> row.outgoingUnanswered
                }
            }
            // Non-null because of the manager filter above.
            CallsByManagerChartItem(row.manager!!, types, counts, row.total, maxCount)
        }
    }
}
