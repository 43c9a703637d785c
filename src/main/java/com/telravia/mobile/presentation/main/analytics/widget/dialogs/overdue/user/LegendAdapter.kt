package com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.user

import android.content.Context
import com.telravia.core.android.recyclerview.adapter.SimpleAdapter
import com.telravia.mobile.R
import com.telravia.mobile.presentation.main.analytics.view.BarLegendViewBinder

/**
 * The legend of the overdue-dialogs-by-user widget: what the two colours of its bars stand for,
 * non-overdue dialogs in green and overdue ones in red (the bar binder's segment colours).
 */
class LegendAdapter(context: Context) : SimpleAdapter(BarLegendViewBinder) {
    init {
        submitList(
            listOf(
                BarLegendViewBinder.Row(R.color.green_400, R.string.analytics_dialogs_non_overdue_header),
                BarLegendViewBinder.Row(R.color.red_500, R.string.analytics_dialogs_overdue_header),
            ),
        )
    }
}
