package com.telravia.mobile.presentation.main.analytics.widget.tasks.model

import com.telravia.mobile.model.filter.RelativeDateRange
import com.telravia.mobile.model.user.User

/** One bar of the tasks widget: a performer's tasks due in the period [createdAt]. */
data class TasksChartItem(
    val performer: User.Set1,
    val createdAt: RelativeDateRange?,
    val completedCount: Int,
    val notCompletedCount: Int,
    val overdueCount: Int,
) {
    val totalCount: Int get() = completedCount + notCompletedCount
}
