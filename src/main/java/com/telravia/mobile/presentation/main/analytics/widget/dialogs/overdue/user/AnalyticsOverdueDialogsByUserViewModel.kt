package com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.user

import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.AnalyticsWidgetRepository
import com.telravia.mobile.model.analytics.DialogOverdueStatsWidgetDataByUserRow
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

    override suspend fun loadChartData(): List<DialogOverdueStatsWidgetDataByUserRow> =
        loadStatistics().userDistribution.orEmpty().sortedByDescending { it.value }
}
