package com.telravia.mobile.model.analytics

import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.user.User

/**
 * The number of overdue dialogs of one user.
 */
data class DialogOverdueStatsWidgetDataByUserRow(
    val user: User.Set1?,
    val value: Int,
) : Queryable
