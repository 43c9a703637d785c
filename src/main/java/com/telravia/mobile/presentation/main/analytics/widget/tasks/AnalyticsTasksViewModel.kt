package com.telravia.mobile.presentation.main.analytics.widget.tasks

import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.AnalyticsWidgetRepository
import com.telravia.mobile.model.analytics.TasksWidgetDataRow
import com.telravia.mobile.model.filter.TaskFilter
import com.telravia.mobile.presentation.impl.InfoBannerNavDelegate
import com.telravia.mobile.presentation.main.analytics.base.BaseAnalyticsViewModel

/**
 * The tasks widget: the tasks due in the period by performer (done, open, overdue), the performers
 * with most tasks first, and the totals over all of them.
 */
class AnalyticsTasksViewModel(
    isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
    analyticsWidgetRepository: AnalyticsWidgetRepository,
    val infoBannerNavDelegate: InfoBannerNavDelegate,
    logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    logExceptionUseCase: LogExceptionUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseAnalyticsViewModel(isMeActionGrantedUseCase, analyticsWidgetRepository, logAnalyticsEventUseCase, logExceptionUseCase, savedStateHandle) {

    val taskFilter: TaskFilter get() = filter as TaskFilter

    /** The tasks due within the widget's period. */
    val headerFilter: TaskFilter get() = taskFilter.copy(date = relativeDateRange)

    var completedTotal: Int = 0
        private set
    var notCompletedTotal: Int = 0
        private set
    var overdueTotal: Int = 0
        private set

    private var rows: List<TasksWidgetDataRow> = emptyList()

    override suspend fun loadHeaderData() {
        val rows = analyticsWidgetRepository.tasksWidgetData(headerFilter)
        completedTotal = rows.sumOf { it.completedCount }
        notCompletedTotal = rows.sumOf { it.notCompletedCount }
        overdueTotal = rows.sumOf { it.overdueCount }
    }

    override suspend fun loadChartData(): List<TasksWidgetDataRow> {
        rows = analyticsWidgetRepository.tasksWidgetData(headerFilter)
            .sortedByDescending { it.completedCount + it.notCompletedCount }
        return rows
    }
}
