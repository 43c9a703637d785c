package com.telravia.mobile.presentation.app.view

import com.telravia.mobile.model.other.AbstractFile
import com.telravia.mobile.presentation.app.view.files.AbstractFileViewBinder

import android.view.View
import com.telravia.mobile.model.analytics.PeriodGroup
import com.telravia.mobile.presentation.main.analytics.delegates.SelectCallFilterDelegate
import com.telravia.mobile.presentation.main.analytics.period.PeriodGroupViewBinder
import com.telravia.mobile.presentation.main.analytics.period.PeriodItemViewBinder
import com.telravia.mobile.presentation.main.analytics.period.PeriodGroupClickListener
import com.telravia.mobile.presentation.main.analytics.widget.calls.manager.AnalyticsCallsByManagerView
import com.telravia.mobile.presentation.main.analytics.widget.calls.manager.model.CallsByManagerChartItem

/**
 * Click handlers the optimized build merged into one class, told apart by [classId]: 5 the delete
 * button of an attached file ([first] its binder, [second] the file), which hands the file to the
 * binder's onDelete; 14 a row of the
 * period picker's groups ([first] its binder, [second] the group), which hands the group to the
 * binder's listener; 15 a row of a group's periods ([first] its binder, [second] the period), which
 * hands the period to the binder's listener; 16 the popup
 * of a calls-by-manager bar ([first] the widget, [second] the bar), which opens that manager's
 * calls of the period; 17 the widget's switcher ([first] its filter delegate, [second] the widget),
 * which opens the picker of what the widget's switch shows.
 */
class ItemClickListener(
    private val first: Any,
    private val classId: Int,
    private val second: Any,
) : View.OnClickListener, () -> Unit {

    override fun onClick(v: View?) = invoke()

    override fun invoke() {
        when (classId) {
            5 -> (first as AbstractFileViewBinder).onDelete?.invoke(second as AbstractFile)
            14 -> ((first as PeriodGroupViewBinder).onItemClickListener as PeriodGroupClickListener).invoke(second as PeriodGroup)
            15 -> (first as PeriodItemViewBinder).onItemClickListener.invoke(second)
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
