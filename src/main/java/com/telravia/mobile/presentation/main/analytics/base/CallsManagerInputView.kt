/*
 * Serves as a function object whose invoke result depends on classId: ids 0 and 1 build the
 * manager picker and the chart-type selector, 2 runs the users setter with null and yields Unit, 3
 * reads the widget filter, 4 builds the call filter delegate, and any other id builds the
 * chart-type delegate. The id 4 delegate gets a new instance with id 3 as its filter source, so it
 * reads the current filter on each call rather than a snapshot.
 */
package com.telravia.mobile.presentation.main.analytics.base

import com.google.android.exoplayer2.extractor.ogg.OggPacket
import com.telravia.mobile.R
import com.telravia.mobile.model.filter.CallStatisticsFilter
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout
import com.telravia.mobile.presentation.main.analytics.delegates.SelectCallFilterDelegate
import com.telravia.mobile.presentation.main.analytics.delegates.SelectChartTypeDelegate
import com.skydoves.balloon.`Balloon$passTouchEventToAnchor$1`

// Shared factory for the fragment's lazily created views, delegates and callbacks, chosen by classId.
class CallsManagerInputView(
    private val fragment: BaseEditCallsAnalyticsWidgetFragment<*, *>,
    private val classId: Int
) : () -> Any? {

    /**
     * The unchecked cast below holds only because id 3 returns a CallStatisticsFilter; giving that
     * delegate another id would fail only when the delegate calls it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (classId) {
        0 -> createInputLayout()
        1 -> createInputLayout()
        2 -> {
            // Returning Unit makes this id usable as a callback whose result is ignored.
            fragment.selectCallsFilterDelegate.selectManagerDelegate.setUsers.invoke(null)
            Unit
        }
        // Throws ClassCastException if the widget's filter is not a CallStatisticsFilter.
        3 -> fragment.widgetModel.filter as CallStatisticsFilter
        4 -> SelectCallFilterDelegate(
            fragment,
            "EDIT_WIDGET_DELEGATE_REQUEST_KEY",
            CallsManagerInputView(fragment, 3) as () -> CallStatisticsFilter,
            `Balloon$passTouchEventToAnchor$1`(8, fragment),
            fragment.selectDateRangeDelegate
        )
        else -> SelectChartTypeDelegate(
            fragment,
            `BaseEditCallsAnalyticsWidgetFragment$selectChartTypeDelegate$2$1`(fragment),
            `BaseEditCallsAnalyticsWidgetFragment$selectChartTypeDelegate$2$2`(fragment)
        )
    }

    /**
     * Branches only on id 0; every other id, 1 included, gets the SELECTOR input with the
     * chart-type header, while 0 gets the PICKER with the manager label.
     */
    fun createInputLayout(): TelraviaInputLayout = when (classId) {
        0 -> TelraviaInputLayout(
            fragment.requireContext(), null,
            OggPacket(
                TelraviaInputLayout.Type.PICKER,
                fragment.requireContext().getString(R.string.manager), false, 0, 28
            ), 2
        )
        else -> TelraviaInputLayout(
            fragment.requireContext(), null,
            OggPacket(
                TelraviaInputLayout.Type.SELECTOR,
                fragment.requireContext().getString(R.string.analytics_chart_type_header), false, 0, 28
            ), 2
        )
    }
}
