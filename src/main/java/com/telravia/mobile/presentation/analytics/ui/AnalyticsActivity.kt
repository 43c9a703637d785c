package com.telravia.mobile.presentation.analytics.ui

import com.telravia.core.android.log.ComponentLogger
import com.telravia.mobile.domain.logger.MetricaLogger
import com.telravia.mobile.presentation.analytics.AnalyticsSceneHelper

/**
 * The base of the app's activities: Hilt injects the analytics helpers (Hilt_MainActivity.inject),
 * and the activity logs itself each time it resumes, as AnalyticsFragmentHelper does for fragments.
 */
abstract class AnalyticsActivity : Hilt_AnalyticsActivity() {

    lateinit var analyticsSceneHelper: AnalyticsSceneHelper

    lateinit var componentLogger: ComponentLogger

    lateinit var metricaLogger: MetricaLogger

    override fun onResume() {
        super.onResume()
        componentLogger.logComponent(this)
    }
}
