package com.telravia.mobile.presentation.main.analytics.widget.orders.unpaid.model

import com.telravia.mobile.model.order.Order

/** A row of the unpaid-orders widget: one of the period's orders not paid in full. */
data class UnpaidOrdersChartItem(val order: Order.Set3)
