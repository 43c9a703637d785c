package com.telravia.mobile.presentation.main.analytics.widget.orders.income.model

import android.content.Context
import android.os.Parcelable
import com.github.mikephil.charting.data.LineData
import com.telravia.mobile.model.analytics.AnalyticsWidget
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.model.filter.RelativeDateRange
import com.telravia.mobile.presentation.main.analytics.model.IChartLineData
import kotlinx.parcelize.Parcelize

@Parcelize
class IncomeChartData(
    override val fullList: List<IncomeChartEntityData>,
    override val fullLegend: ArrayList<IncomeLegendEntity>,
    val dateRange: RelativeDateRange,
    val dateChunkList: ArrayList<RelativeDateRange>,
    val filters: List<Parcelable>
) : IChartLineData(
    fullList = fullList,
    fullLegend = fullLegend,
    dateRange = dateRange,
    dateChunkList = dateChunkList,
    filters = filters
) {

    /**
     * Only showList is charted, not fullList. The two selectors hand each item's income, as the
     * value, and its filter to getLineDataSets.
     */
    override fun toLineData(context: Context, chartType: AnalyticsWidget.ChartType): LineData {
        val dataSets = getLineDataSets(
            showList as List<IncomeChartEntityData>,
            context,
            chartType,
            { it.income },
            { it.filter }
        )

        return LineData(dataSets)
    }

    /**
     * A point of the chart: the total of the orders of one date chunk, with the filter of the orders it counts (also its data), for
     * drilling down from the point.
     */
    class Entry(
        x: Float,
        y: Float,
        val filter: OrderFilter,
        val entry: IncomeChartEntityData.IncomeEntry,
    ) : com.github.mikephil.charting.data.Entry(x, y, filter)
}
