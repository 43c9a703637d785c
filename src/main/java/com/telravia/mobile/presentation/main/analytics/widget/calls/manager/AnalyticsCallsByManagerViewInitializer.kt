package com.telravia.mobile.presentation.main.analytics.widget.calls.manager

import com.telravia.core.android.recyclerview.adapter.SimpleAdapter
import com.telravia.mobile.R
import com.telravia.mobile.model.analytics.AnalyticsCallType
import com.telravia.mobile.presentation.main.analytics.model.ChartedEntity
import com.telravia.mobile.presentation.main.analytics.view.BarLegendViewBinder
import com.telravia.mobile.presentation.main.analytics.widget.calls.manager.viewbinder.AnalyticsCallsByManagerViewBinder

/**
 * The lazy initializers of [AnalyticsCallsByManagerView], one class for them all (as the optimized
 * build merged them): [classId] 0 builds the legend (the four kinds of call in their bar colours),
 * 5 the bar binder, whose taps open the bar's popup.
 */
class AnalyticsCallsByManagerViewInitializer(
    private val view: AnalyticsCallsByManagerView,
    private val classId: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (classId) {
        0 -> SimpleAdapter(BarLegendViewBinder).apply {
            submitList(
                listOf(
                    AnalyticsCallType.RECEIVED to R.string.analytics_calls_received,
                    AnalyticsCallType.MISSED to R.string.analytics_calls_missed,
                    AnalyticsCallType.OUTGOING_ANSWERED to R.string.analytics_calls_outgoing,
                    AnalyticsCallType.OUTGOING_UNANSWERED to R.string.analytics_calls_outgoing_unanswered,
                ).map { (type, label) -> BarLegendViewBinder.Row(ChartedEntity.CallType(type).colorResId, label) },
            )
        }
        5 -> AnalyticsCallsByManagerViewBinder(AnalyticsCallsByManagerViewCallback(view, 0))
        else -> throw IllegalArgumentException("No initializer $classId")
    }
}
