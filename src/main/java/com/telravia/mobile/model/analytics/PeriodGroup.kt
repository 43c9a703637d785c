package com.telravia.mobile.model.analytics

/**
 * The unit of a relative period; MANUALLY stands for explicit dates.
 */
enum class PeriodGroup {
    DAY,
    WEEK,
    MONTH,
    QUARTER,
    YEAR,
    MANUALLY,
}
