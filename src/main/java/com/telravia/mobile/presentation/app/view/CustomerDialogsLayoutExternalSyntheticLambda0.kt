package com.telravia.mobile.presentation.app.view

import android.view.View
import com.telravia.mobile.presentation.main.analytics.delegates.SelectCallFilterDelegate
import com.telravia.mobile.presentation.main.analytics.widget.calls.manager.AnalyticsCallsByManagerView
import com.telravia.mobile.presentation.main.analytics.widget.calls.manager.model.CallsByManagerChartItem

/**
 * Click handlers the optimized build merged into one class, told apart by [classId]: 16 the popup
 * of a calls-by-manager bar ([first] the widget, [second] the bar), which opens that manager's
 * calls of the period; 17 the widget's switcher ([first] its filter delegate, [second] the widget),
 * which opens the picker of what the widget's switch shows.
 */
class CustomerDialogsLayoutExternalSyntheticLambda0(
    private val first: Any,
    private val classId: Int,
    private val second: Any,
) : View.OnClickListener, () -> Unit {

    override fun onClick(v: View?) = invoke()

    override fun invoke() {
        when (classId) {
            16 -> {
                val view = first as AnalyticsCallsByManagerView
                val item = second as CallsByManagerChartItem
                view.model.onOpenCallsClick(view.model.headerFilter.copy(manager = listOf(item.manager)), null)
            }
            17 -> (first as SelectCallFilterDelegate).onSwitchClick((second as AnalyticsCallsByManagerView).model.widget.switchKey)
            else -> throw IllegalArgumentException("No click handler $classId")
        }
    }
}
