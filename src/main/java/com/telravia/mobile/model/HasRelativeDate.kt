package com.telravia.mobile.model

import com.telravia.mobile.model.analytics.AnalyticsPeriodRelative

/**
 * A date condition that may be relative to today (this month, yesterday, ...).
 */
interface HasRelativeDate {
    val relativeDate: AnalyticsPeriodRelative?
}
