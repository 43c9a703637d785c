package com.telravia.mobile.presentation.main.analytics.widget.calls.manager

import android.view.View
import com.telravia.mobile.model.analytics.AnalyticsCallType

/**
 * The clicks on the header counters of [AnalyticsCallsByManagerView]: each opens the calls of the
 * widget's period of its kind ([classId] 0 all, 1 received, 2 missed, 3 outgoing answered, 4
 * outgoing unanswered).
 */
class CallsCounterClickListener(
    private val view: AnalyticsCallsByManagerView,
    private val classId: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val type = when (classId) {
            1 -> AnalyticsCallType.RECEIVED
            2 -> AnalyticsCallType.MISSED
            3 -> AnalyticsCallType.OUTGOING_ANSWERED
            4 -> AnalyticsCallType.OUTGOING_UNANSWERED
            else -> null
        }
        view.model.onOpenCallsClick(view.model.headerFilter, type)
    }
}
