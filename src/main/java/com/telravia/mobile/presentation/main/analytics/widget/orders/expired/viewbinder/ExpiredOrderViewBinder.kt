package com.telravia.mobile.presentation.main.analytics.widget.orders.expired.viewbinder

import com.telravia.mobile.presentation.main.analytics.widget.orders.unpaid.viewbinder.AnalyticsOrderViewBinder

/** A row of the expired-orders widget: the order's number, its status and when it was created. */
class ExpiredOrderViewBinder : AnalyticsOrderViewBinder()
