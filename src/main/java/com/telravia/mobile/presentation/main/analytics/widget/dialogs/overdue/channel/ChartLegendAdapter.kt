package com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.channel

import com.telravia.core.android.recyclerview.adapter.SimpleAdapter
import com.telravia.mobile.R
import com.telravia.mobile.presentation.main.analytics.view.BarLegendViewBinder

/** The legend of the overdue-dialogs-by-channel widget: its bars count overdue dialogs, in red. */
class ChartLegendAdapter : SimpleAdapter(BarLegendViewBinder) {
    init {
        submitList(listOf(BarLegendViewBinder.Row(R.color.red_500, R.string.analytics_dialogs_overdue_header)))
    }
}
