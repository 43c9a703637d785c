package com.telravia.mobile.presentation.main.analytics.widget.tasks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.set
import com.telravia.mobile.presentation.main.analytics.widget.tasks.model.TasksChartItem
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

    /** The most tasks any performer of the chart has; the bars are scaled to it. */
    var maxTotalCount: Int = 0
        private set

    private val openTaskList = MutableLiveData<Event<TaskFilter>>()

    /** The tasks list to open, with the filter of the tapped bar. */
    val onOpenTaskList: LiveData<Event<TaskFilter>> = openTaskList

    /** A bar per performer, most tasks first; rows without a performer have no bar. */
    override suspend fun loadChartData(): List<TasksChartItem> {
        rows = analyticsWidgetRepository.tasksWidgetData(headerFilter)
            .sortedByDescending { it.completedCount + it.notCompletedCount }
        val range = relativeDateRange
        return rows.mapNotNull { row ->
            row.performer?.let { TasksChartItem(it, range, row.completedCount, row.notCompletedCount, row.overdueCount) }
        }.also { items -> maxTotalCount = items.maxOfOrNull { it.totalCount } ?: 0 }
    }

    /** Opens the tasks of [item]'s performer due in the widget's period. */
    fun onOpenTasksClick(item: TasksChartItem) {
        onOpenTasksClick(taskFilter.copy(date = item.createdAt, performers = listOf(item.performer)))
    }

    fun onOpenTasksClick(filter: TaskFilter) {
        openTaskList.set(filter)
    }
}
