package com.telravia.mobile.presentation.main.analytics.widget.orders.statusgroups.model

import com.telravia.mobile.model.order.Status
import com.telravia.mobile.model.order.StatusGroup
import com.telravia.mobile.model.other.Money

/** A bar of the status-groups widget: the orders of the period standing in one status group. */
data class StatusGroupChartItem(
    val statusGroup: StatusGroup.Set1,
    val statuses: List<Status.Set1>,
    val count: Int,
    val totalSumm: Money?,
)
