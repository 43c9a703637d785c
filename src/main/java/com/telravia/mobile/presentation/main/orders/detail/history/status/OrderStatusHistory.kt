package com.telravia.mobile.presentation.main.orders.detail.history.status

import com.telravia.mobile.model.order.history.OrderHistoryItemChangeStatus
import kotlin.time.Duration

/**
 * A row of the order's status history: the status change, and how long the order had been in
 * the state before it (null for the first change of a page, which has nothing before it there).
 */
data class OrderStatusHistory(
    val data: OrderHistoryItemChangeStatus,
    val duration: Duration?,
)
