package com.telravia.mobile.model.analytics

/**
 * Which orders an orders analytics widget counts.
 */
enum class AnalyticsOrderType {
    CREATED,
    PAID,
    COMPLETED,
}
