package com.telravia.mobile.presentation.main.analytics.model

import com.github.mikephil.charting.data.Entry
import com.telravia.mobile.model.filter.RelativeDateRange

/**
 * What a line-chart widget shows: one value per date chunk for each of its lines (one line, or one
 * per manager, site, channel or type, or this period against the one before), with the filter each
 * point was counted with, for drilling down from a point.
 */
data class AnalyticsLineChartValues<F>(
    val dateRange: RelativeDateRange,
    val dateChunkList: List<RelativeDateRange>,
    val lines: List<Line<F>>,
) {
    /**
     * One line: its name (null for the only line), and a value and filter per date chunk; [entries]
     * are the widget's own chart points for the chunks (e.g. SalesChartData.Entry), when it has them.
     */
    data class Line<F>(val label: String?, val values: List<Float>, val filters: List<F>, val entries: List<Entry>? = null) {
        val total: Float get() = values.sum()
    }

    /** A legend row: line [index] of the chart, its [label], and whether the line is drawn. */
    data class LegendItem(val index: Int, val label: String, val isVisible: Boolean)
}
