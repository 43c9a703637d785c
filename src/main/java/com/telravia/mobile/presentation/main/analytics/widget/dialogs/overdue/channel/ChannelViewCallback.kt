/*
 * Click handler for a row of the overdue-by-channel chart. It builds popup items from the clicked
 * item and asks the owning view to show them next to the tapped view. The popup has a header with
 * the item label, one row per visible user and one summed row for hidden users. It ends with a
 * margin item.
 */
package com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.channel

import android.view.View
import androidx.core.content.ContextCompat
import com.telravia.mobile.R
import com.telravia.mobile.presentation.main.analytics.popup.AnalyticsPopupAdapter
import com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.channel.model.OverdueDialogsByChannelChartItem

class ChannelViewCallback(private val view: AnalyticsOverdueDialogsByChannelView) : Function2<View, OverdueDialogsByChannelChartItem, Unit> {

    override fun invoke(viewClicked: View, item: OverdueDialogsByChannelChartItem) {
        val main = view
        val items = mutableListOf<AnalyticsPopupAdapter.Item>(AnalyticsPopupAdapter.Item.Header(item.labelText))
        // Hidden users are summed into a single "other" row
        var countOther = 0
        // users and userCounts are read by the same index, so userCounts must be at least as long
        // as users.
        item.users.forEachIndexed { i, user ->
            if(!user.isVisible) {
                countOther += item.userCounts[i]
                return@forEachIndexed
            }
            (item.userCounts[i].toString()).let { value ->
                user.user.nickName?.let {
                    items.add(AnalyticsPopupAdapter.Item.Data(
                        it,
                        value,
                        R.drawable.circle_white,
                        ContextCompat.getColor(main.context, user.colorResId)))
                }
            }
        }

        // Added only for a positive sum. Example: visible A with 3, hidden B with 2 and hidden C
        // with 1 give header, A 3, other 3, margin.
        if(countOther > 0) {
            items.add(
                AnalyticsPopupAdapter.Item.Data(
                    main.context.getString(R.string.analytics_dialogs_legend_other),
                    countOther.toString(),
                    R.drawable.circle_white,
                    ContextCompat.getColor(main.context, R.color.grey_900)))
        }
        items.add(AnalyticsPopupAdapter.Item.Margin)
        // The popup is anchored to the view that was clicked.
        main.showPopup(items, viewClicked)
    }
}
