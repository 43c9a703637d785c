package com.telravia.mobile.presentation.main.orders.detail.history

/**
 * The order history pager's pages. The optimized build merged the pager's adapter into
 * TaskPagerAdapter (its classId 2, built with the order id); only the pages stayed here. A page's
 * ordinal is its position: 0 the status history, 1 the full history.
 */
object OrderHistoryPagerAdapter {
    enum class OrderHistoryPage {
        STATUS_HISTORY,
        HISTORY,
    }
}
