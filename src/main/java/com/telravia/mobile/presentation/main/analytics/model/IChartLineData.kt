package com.telravia.mobile.presentation.main.analytics.model

import android.content.Context
import android.graphics.Color
import android.os.Parcelable
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.telravia.mobile.model.analytics.AnalyticsWidget
import com.telravia.mobile.model.filter.RelativeDateRange

/**
 * Line-chart data with a legend: one series per item of the full list, its legend row at the same
 * index. Items whose legend row is hidden are left out of [showList] and so get no line. Kept apart
 * from the Java IChartWithLegendData, whose getFullList() a Kotlin `override val fullList` can't
 * override.
 */
abstract class IChartLineData(
    fullList: List<*>,
    fullLegend: List<*>,
    dateRange: RelativeDateRange,
    dateChunkList: List<*>,
    filters: List<*>,
) : Parcelable {

    /** The filter each date chunk was counted with, carried by the points of a coloured line. */
    private val chunkFilters: List<*> = filters

    abstract val fullList: List<*>

    abstract val fullLegend: List<*>

    /** The items whose legend row is visible (an item without a legend row is shown). */
    val showList: List<*>
        get() = fullList.filterIndexed { index, _ ->
            (fullLegend.getOrNull(index) as? `IChartWithLegendData$LegendItem`)?.isVisible ?: true
        }

    /** The legend rows that are visible. */
    val showLegend: List<*>
        get() = fullLegend.filter { (it as? `IChartWithLegendData$LegendItem`)?.isVisible ?: true }

    abstract fun toLineData(context: Context, chartType: AnalyticsWidget.ChartType): LineData

    /**
     * One line per item of [showList]. [yGetter] gives the item's values, one per date chunk (a
     * list of numbers or chart entries, or a single number); [additionalGetter] gives either the
     * line's colour (an Int colour resource) or the data each point carries (its filter, for drilling down).
     */
    fun <T> getLineDataSets(
        showList: List<T>,
        context: Context?,
        chartType: AnalyticsWidget.ChartType,
        yGetter: (T) -> Any?,
        additionalGetter: (T) -> Any?,
    ): List<ILineDataSet> = showList.mapIndexed { index, item ->
        val additional = additionalGetter(item)
        val values: List<Any?> = when (val y = yGetter(item)) {
            is Collection<*> -> y.toList()
            null -> (item as? `IChartData$Item$Entity`)?.list.orEmpty()
            else -> listOf(y)
        }
        val entries = values.mapIndexed { chunk, value ->
            Entry(chunk.toFloat(), numericValue(value), if (additional is Int) chunkFilters.getOrNull(chunk) else additional)
        }
        val label = (item as? `IChartData$Item$Entity`)?.chartedEntity?.toString().orEmpty()
        LineDataSet(entries, label).apply {
            color = if (additional is Int && context != null) ContextCompat.getColor(context, additional) else LINE_COLORS[index % LINE_COLORS.size]
            setCircleColor(color)
        }
    }

    private fun numericValue(value: Any?): Float = when (value) {
        is Number -> value.toFloat()
        is `IChartData$Item$Entry` -> value.numericValue.toFloat()
        else -> 0f
    }

    private companion object {
        val LINE_COLORS = intArrayOf(
            Color.rgb(0, 122, 255),
            Color.rgb(255, 149, 0),
            Color.rgb(52, 199, 89),
            Color.rgb(175, 82, 222),
            Color.rgb(255, 59, 48),
            Color.rgb(90, 200, 250),
        )
    }
}
