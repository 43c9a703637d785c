/*
 * Provides the overdue-dialogs-by-channel widget's header count and bars from the
 * channelDistribution of the base class's overdue statistics. A null distribution counts as empty.
 */
package com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.channel

import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.AnalyticsWidgetRepository
import com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.channel.model.OverdueDialogsByChannelChartItem
import com.telravia.mobile.model.analytics.DialogsOverdueStatsWidgetData
import com.telravia.mobile.presentation.main.analytics.base.BaseOverdueDialogsAnalyticsViewModel

/** The overdue-dialogs-by-channel widget: each channel's overdue dialogs, the most first. */
class AnalyticsOverdueDialogsByChannelViewModel(
    isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
    analyticsWidgetRepository: AnalyticsWidgetRepository,
    logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    logExceptionUseCase: LogExceptionUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseOverdueDialogsAnalyticsViewModel(isMeActionGrantedUseCase, analyticsWidgetRepository, logAnalyticsEventUseCase, logExceptionUseCase, savedStateHandle) {

    /**
     * Sums every row, including rows without a channel, which the chart drops, so the header can
     * exceed the sum of the bars.
     */
    override fun overdueCount(statistics: DialogsOverdueStatsWidgetData.Set1): Int =
        statistics.channelDistribution.orEmpty().sumOf { it.value }

    /**
     * One bar a channel, the most overdue first, scaled to the largest count. The statistics count
     * each channel's overdue dialogs without a split by manager.
     */
    override suspend fun loadChartData(): List<OverdueDialogsByChannelChartItem> {
        // Values 4, 9 and 2 come out ordered 9, 4, 2.
        val rows = loadStatistics().channelDistribution.orEmpty().filter { it.channel != null }.sortedByDescending { it.value }
        // This is 0 when no row has a channel; bars are scaled to this largest count, 9 in the
        // example above.
        val maxCount = rows.maxOfOrNull { it.value } ?: 0
        // channel is non-null after the filter; users and userCounts stay empty, so the view
        // binder draws each bar as one unsplit segment.
        return rows.map { row -> OverdueDialogsByChannelChartItem(row.channel!!, relativeDateRange, row.value, maxCount = maxCount) }
    }
}
