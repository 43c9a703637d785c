package com.telravia.mobile.model.analytics

import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.other.Money

/** The orders of a period that stand in the status group [statusGroupCode]: how many, and their total. */
data class StatusGroupsWidgetDataRow(
    val statusGroupCode: String,
    val count: Int,
    val totalSumm: Money?,
) : Queryable
