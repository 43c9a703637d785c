package com.telravia.mobile.presentation.main.analytics.widget.orders.unpaid.viewbinder

import com.telravia.mobile.presentation.main.analytics.widget.orders.unpaid.model.UnpaidOrdersChartItem

/** A row of the unpaid-orders widget: the order's number, its status and when it was created. */
class UnpaidOrderViewBinder : AnalyticsOrderViewBinder() {

    /** Opens the order of [item] (a tap on its row). */
    fun onGoToOrder(item: UnpaidOrdersChartItem) {
        onItemClickListener?.invoke(item.order)
    }
}
