package com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.user

import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.AnalyticsWidgetRepository
import com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.user.model.OverdueDialogsByUserChartItem
import com.telravia.mobile.model.analytics.DialogsOverdueStatsWidgetData
import com.telravia.mobile.presentation.main.analytics.base.BaseOverdueDialogsAnalyticsViewModel

/** The overdue-dialogs-by-user widget: each manager's overdue dialogs, the most first. */
class AnalyticsOverdueDialogsByUserViewModel(
    isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
    analyticsWidgetRepository: AnalyticsWidgetRepository,
    logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    logExceptionUseCase: LogExceptionUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseOverdueDialogsAnalyticsViewModel(isMeActionGrantedUseCase, analyticsWidgetRepository, logAnalyticsEventUseCase, logExceptionUseCase, savedStateHandle) {

    override fun overdueCount(statistics: DialogsOverdueStatsWidgetData.Set1): Int =
        statistics.userDistribution.orEmpty().sumOf { it.value }

    /**
     * One bar a manager, the most overdue first, scaled to the largest count. The statistics count
     * only the overdue dialogs of each manager, so the bars have no non-overdue segment.
     */
    override suspend fun loadChartData(): List<OverdueDialogsByUserChartItem> {
        val rows = loadStatistics().userDistribution.orEmpty().filter { it.user != null }.sortedByDescending { it.value }
        val maxCount = rows.maxOfOrNull { it.value } ?: 0
        return rows.map { row -> OverdueDialogsByUserChartItem(row.user!!, relativeDateRange, maxCount, row.value, 0) }
    }
}
