/*
 * Shows a popup over a tapped status-group bar with the group's name, order count and order
 * amount. Its button opens that group's orders through the view's model. The view's list binder
 * calls it as a function of the bar view and the item.
 */
package com.telravia.mobile.presentation.main.analytics.widget.orders.statusgroups

import com.telravia.mobile.presentation.app.utils.format
import android.view.View
import com.telravia.mobile.R
import com.telravia.mobile.presentation.main.analytics.popup.AnalyticsPopupAdapter
import com.telravia.mobile.presentation.main.analytics.widget.orders.statusgroups.model.StatusGroupChartItem

class StatusGroupsListItemAction(
    private val statusGroupsView: AnalyticsStatusGroupsView,
) : Function2<View, StatusGroupChartItem, Unit> {
    /**
     * The popup is anchored to barView. Items appear in list order: header, two data rows, divider
     * and button.
     */
    override fun invoke(barView: View, statusGroup: StatusGroupChartItem) {
        statusGroupsView.showPopup(
            listOf(
                AnalyticsPopupAdapter.Item.Header(
                    statusGroupsView.context.getString(R.string.analytics_pop_up_status)
                        .format(statusGroup.statusGroup.name),
                ),
                AnalyticsPopupAdapter.Item.Data(
                    statusGroupsView.holdFragment.getString(R.string.number_orders),
                    statusGroup.count.toString(),
                ),
                AnalyticsPopupAdapter.Item.Data(
                    statusGroupsView.holdFragment.getString(R.string.amount_orders),
                    statusGroup.totalSumm?.format().orEmpty(),
                ),
                AnalyticsPopupAdapter.Item.Divider,
                AnalyticsPopupAdapter.Item.Button(
                    R.string.goto_orders,
                )
            ),
            barView,
        ) {
            // Runs when the popup's go-to-orders button is pressed. It passes the whole group item
            // so the model can open its orders.
            statusGroupsView.model.openOrder(statusGroup)
        }
    }
}
