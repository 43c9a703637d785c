package com.telravia.mobile.model.analytics

import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.mg.channel.MGChannel

/**
 * The number of overdue dialogs in one channel.
 */
data class DialogOverdueStatsWidgetDataByChannelRow(
    val channel: MGChannel?,
    val value: Int,
) : Queryable
