/*
 * Wraps the sales chart series and legend so they can be parcelled and turned into MPAndroidChart
 * line data. The constructor hands every value to IChartLineData, and toLineData reads back the
 * base class's showList to build one line data set per shown series. Chart points can be Entry
 * objects, which keep the order filter for drilling down.
 */
package com.telravia.mobile.presentation.main.analytics.widget.orders.sales.model

import android.content.Context
import android.os.Parcelable
import com.github.mikephil.charting.data.LineData
import com.telravia.mobile.model.analytics.AnalyticsWidget
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.model.filter.RelativeDateRange
import com.telravia.mobile.presentation.main.analytics.model.IChartLineData
import kotlinx.parcelize.Parcelize

@Parcelize
class SalesChartData(
    override val fullList: List<SalesChartEntityData>,
    override val fullLegend: List<SalesLegendEntity>,
    val dateRange: RelativeDateRange,
    val dateChunkList: List<Parcelable>,
    val filters: List<Parcelable>,
) : IChartLineData(
    fullList = fullList,
    fullLegend = fullLegend,
    dateRange = dateRange,
    dateChunkList = dateChunkList,
    filters = filters,
) {
    override fun toLineData(context: Context, chartType: AnalyticsWidget.ChartType): LineData {
        // Each shown item is read as a SalesChartEntityData. Its values become the y-points and
        // its color is passed as the extra per-series value.
        val lineDataSets = getLineDataSets(
            showList = showList as List<SalesChartEntityData>,
            context = context,
            chartType = chartType,
            yGetter = { it.values },
            additionalGetter = { it.color },
        )
        // All data sets from getLineDataSets go into one LineData object for the chart.
        return LineData(lineDataSets)
    }

    /**
     * A point of the chart: the orders of one date chunk, with the filter of the orders it counts (also its data), for
     * drilling down from the point.
     */
    class Entry(
        x: Float,
        y: Float,
        val filter: OrderFilter,
        val entry: SalesChartEntityData.SalesEntry,
    ) : com.github.mikephil.charting.data.Entry(x, y, filter)
}
