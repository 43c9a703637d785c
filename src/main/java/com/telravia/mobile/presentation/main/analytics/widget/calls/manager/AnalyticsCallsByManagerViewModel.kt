package com.telravia.mobile.presentation.main.analytics.widget.calls.manager

import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.AnalyticsWidgetRepository
import com.telravia.mobile.model.analytics.CallsStatisticsWidgetData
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
        val rows = analyticsWidgetRepository.callsStatisticsWidgetData(listOf(headerFilter)).first().rows
        _total = rows.sumOf { it.total }
        _received = rows.sumOf { it.received }
        _missed = rows.sumOf { it.missed }
        _outgoing = rows.sumOf { it.outgoing }
        _outgoingUnanswered = rows.sumOf { it.outgoingUnanswered }
    }

    override suspend fun loadChartData(): List<CallsStatisticsWidgetData.Row> =
        analyticsWidgetRepository.callsStatisticsWidgetData(listOf(headerFilter)).first().rows
            .sortedByDescending { it.total }
}
