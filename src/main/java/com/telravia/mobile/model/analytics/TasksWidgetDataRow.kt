package com.telravia.mobile.model.analytics

import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.user.User

/** The tasks of one performer in a period: done, still open, and open past their deadline. */
data class TasksWidgetDataRow(
    val performer: User.Set1?,
    val completedCount: Int,
    val notCompletedCount: Int,
    val overdueCount: Int,
) : Queryable
