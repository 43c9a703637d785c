/*
 * Chart model for the average-sale widget, parcelable so it can be saved and restored with screen
 * state. Every constructor value is forwarded to IChartLineData. toLineData turns the lines to
 * show into one MPAndroidChart LineData, and each line takes its colour from its charted entity.
 * Entry is the per-point type that carries the order filter and the source entry, used when a
 * point is tapped.
 */
package com.telravia.mobile.presentation.main.analytics.widget.orders.avgsale.model

import android.content.Context
import android.os.Parcelable
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.telravia.mobile.model.analytics.AnalyticsWidget
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.model.filter.RelativeDateRange
import com.telravia.mobile.presentation.main.analytics.model.IChartLineData
import kotlinx.parcelize.Parcelize

@Parcelize
class AvgSaleChartData(
    override val fullList: List<AvgSaleChartEntityData>,
    override val fullLegend: ArrayList<AvgSaleLegendEntity>,
    val dateRange: RelativeDateRange,
    val dateChunkList: ArrayList<Parcelable>,
    val filters: List<Parcelable>
) : IChartLineData(
    fullList = fullList,
    fullLegend = fullLegend,
    dateRange = dateRange,
    dateChunkList = dateChunkList,
    filters = filters
) {

    /**
     * Builds a fresh LineData on each call from the lines currently selected for display, so it
     * reflects changes to legend selection made since the previous call.
     */
    override fun toLineData(context: Context, chartType: AnalyticsWidget.ChartType): LineData {
        // The cast is unchecked because of type erasure, so showList must hold only
        // AvgSaleChartEntityData items. yGetter supplies each line's points and additionalGetter
        // supplies its colour resource.
        val linesDataSet: List<ILineDataSet> = getLineDataSets(
            showList = showList as List<AvgSaleChartEntityData>,
            context = context,
            chartType = chartType,
            yGetter = AvgSaleChartEntityData::getList,
            additionalGetter = { it.chartedEntity.colorResId }
        )

        // All data sets go into a single LineData, so every line is drawn on the same axes.
        return LineData(linesDataSet)
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int = 0

    /**
     * A point of the chart: the average order of one date chunk, with the filter of the orders it counts (also its data), for
     * drilling down from the point.
     */
    class Entry(
        x: Float,
        y: Float,
        val filter: OrderFilter,
        val entry: `AvgSaleChartEntityData$AvgSaleEntry`,
    ) : com.github.mikephil.charting.data.Entry(x, y, filter)
}
