/*
 * Handles two events for the calls-by-manager widget, chosen by classId. For a tapped chart bar it
 * builds the popup rows and hands them to view.showPopup. Otherwise it passes a filter toggle to
 * the view's model. Popup rows run in a fixed order: header, margin, one row per visible type, an
 * optional other row, divider, total row, margin. For example, types received (visible, 3), missed
 * (hidden, 2) and outgoing (hidden, 1) give Received 3, then Other 3, then the total.
 */
package com.telravia.mobile.presentation.main.analytics.widget.calls.manager

import com.telravia.mobile.model.analytics.AnalyticsCallType
import android.view.View
import androidx.core.content.ContextCompat
import com.telravia.mobile.R
import com.telravia.mobile.model.filter.CallStatisticsFilter
import com.telravia.mobile.presentation.app.view.ItemClickListener
import com.telravia.mobile.presentation.main.analytics.model.ChartedEntity
import com.telravia.mobile.presentation.main.analytics.popup.AnalyticsPopupAdapter
import com.telravia.mobile.presentation.main.analytics.widget.calls.manager.model.CallsByManagerChartItem
import kotlin.jvm.internal.Lambda

// classId 0: shows the popup for a clicked bar; any other id: applies the selected call filter
class AnalyticsCallsByManagerViewCallback(
    private val view: AnalyticsCallsByManagerView,
    private val classId: Int
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {

    /**
     * The arguments are untyped. For id 0 the caller must pass a View and a
     * CallsByManagerChartItem, and for any other id a CallStatisticsFilter and a Boolean; other
     * types throw ClassCastException at the casts.
     */
    override fun invoke(first: Any?, second: Any?) {
        when (classId) {
            0 -> {
                val barView = first as View
                val item = second as CallsByManagerChartItem
                val list = mutableListOf<AnalyticsPopupAdapter.Item>(AnalyticsPopupAdapter.Item.Header(item.labelText))
                val margin = AnalyticsPopupAdapter.Item.Margin
                list.add(margin)
                val types = item.types
                // counts of hidden types are summed into the "other" row
                var otherCount = 0
                // types and typeCounts are read with the same index, so typeCounts must have at
                // least as many entries as types.
                for (index in types.indices) {
                    val type = types[index]
                    val typeCounts = item.typeCounts
                    if (!type.isVisible) {
                        otherCount += typeCounts[index]
                    } else {
                        // Exhaustive when over AnalyticsCallType with no else, so every call type
                        // maps to its own string resource.
                        val title = when (type.type) {
                            AnalyticsCallType.RECEIVED ->
                                view.context.getString(R.string.analytics_calls_received)
                            AnalyticsCallType.MISSED ->
                                view.context.getString(R.string.analytics_calls_missed)
                            AnalyticsCallType.OUTGOING_ANSWERED ->
                                view.context.getString(R.string.analytics_calls_outgoing)
                            AnalyticsCallType.OUTGOING_UNANSWERED ->
                                view.context.getString(R.string.analytics_calls_outgoing_unanswered)
                        }
                        list.add(
                            AnalyticsPopupAdapter.Item.Data(
                                title,
                                typeCounts[index].toString(),
                                R.drawable.circle_white,
                                ContextCompat.getColor(view.context, type.colorResId)
                            )
                        )
                    }
                }
                // The other row appears only when hidden types add up to more than zero; hidden
                // types whose counts are all zero add no row.
                if (otherCount > 0) {
                    list.add(
                        AnalyticsPopupAdapter.Item.Data(
                            view.context.getString(R.string.analytics_dialogs_legend_other),
                            otherCount.toString(),
                            R.drawable.circle_white,
                            ContextCompat.getColor(view.context, R.color.grey_900)
                        )
                    )
                }
                list.add(AnalyticsPopupAdapter.Item.Divider)
                // The total is read directly from the item, not summed from the rows above, so it
                // still counts hidden types even though they are shown only as other.
                val totalCount = item.totalCount
                // No icon and no color, and the extra true flag, set the total row apart from the
                // per-type rows.
                list.add(
                    AnalyticsPopupAdapter.Item.Data(
                        view.context.getString(R.string.total_calls),
                        totalCount.toString(),
                        null,
                        null,
                        true
                    )
                )
                list.add(margin)
                // A tap on the popup goes through ItemClickListener with id 16 and carries the
                // same chart item back to the view.
                view.showPopup(list, barView, onClick = ItemClickListener(view, 16, item))
            }
            else -> {
                val filter = first as CallStatisticsFilter
                val isChecked = second as Boolean
                view.model.setFilter(filter, isChecked)
            }
        }
    }
}
