package com.telravia.mobile.presentation.main.analytics.base

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.telravia.core.android.recyclerview.adapter.SimpleAdapter
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.presentation.main.analytics.model.AnalyticsLineChartValues

/**
 * A widget card whose chart is a line chart: one line per line of the values the view model loads,
 * one point per date chunk, each point carrying the filter it was counted with. A tapped point goes
 * to [onValueSelected]; lines can be hidden from the legend ([hiddenLines], then [onLegendUpdated]).
 */
abstract class AnalyticsLineChartView<VM : BaseAnalyticsViewModel> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseAnalyticsView<VM>(context, attrs) {

    val lineChart: LineChart by lazy {
        LineChart(context).apply {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (CHART_HEIGHT_DP * resources.displayMetrics.density).toInt())
            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) = this@AnalyticsLineChartView.onValueSelected(e, h)

                override fun onNothingSelected() = Unit
            })
            binding.flChartContainer.addView(this)
        }
    }

    /** The values drawn last, kept to redraw them when the legend changes. */
    var chartValues: AnalyticsLineChartValues<*>? = null
        private set

    /** Indexes of the lines the legend hides. */
    val hiddenLines: MutableSet<Int> = mutableSetOf()

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)
        model.onChartStateChanged.observe(holdFragment.viewLifecycleOwner) { state ->
            binding.shimmerChart.isVisible = state is BaseAnalyticsViewModel.ChartUIState.InProgress
            binding.vRetry.root.isVisible = state is BaseAnalyticsViewModel.ChartUIState.Error
            lineChart.isVisible = state is BaseAnalyticsViewModel.ChartUIState.Success
            if (state is BaseAnalyticsViewModel.ChartUIState.Success) {
                chartValues = state.data as? AnalyticsLineChartValues<*>
                binding.vNoChartData.root.isVisible = chartValues?.lines.orEmpty().all { line -> line.values.all { it == 0f } }
                submitLegend()
                onLegendUpdated()
            }
        }
        // In the analytics card the retry layout's first view is its retry button.
        binding.vRetry.btnCountDecrease.setOnClickListener { model.reload() }
    }

    /** Redraws the chart with the lines the legend shows. */
    fun onLegendUpdated() {
        val values = chartValues ?: return lineChart.clear()
        lineChart.data = LineData(toDataSets(values))
    }

    /** Shows or hides line [index] in the legend; [onLegendUpdated] then redraws the chart. */
    fun onLegendItemClicked(index: Int) {
        if (!hiddenLines.remove(index)) hiddenLines += index
        submitLegend()
    }

    /**
     * A tap on a point's popup: opens the orders counted in the point (the filter its entry
     * carries), for the order widgets.
     */
    open fun onValueSelected(entry: Entry) {
        (entry.data as? OrderFilter)?.let { model.openOrderList(it) }
    }

    /**
     * Gives the legend (the widget's [SimpleAdapter] of legend rows) one row per line; a chart of
     * one unnamed line has no legend.
     */
    private fun submitLegend() {
        val adapter = legendAdapter as? SimpleAdapter ?: return
        val lines = chartValues?.lines.orEmpty()
        adapter.submitList(
            if (lines.size == 1 && lines[0].label == null) emptyList()
            else lines.mapIndexed { index, line -> AnalyticsLineChartValues.LegendItem(index, line.label.orEmpty(), index !in hiddenLines) },
        )
    }

    private fun toDataSets(values: AnalyticsLineChartValues<*>): List<ILineDataSet> =
        values.lines.mapIndexedNotNull { index, line ->
            if (index in hiddenLines) return@mapIndexedNotNull null
            val entries = line.entries ?: line.values.mapIndexed { chunk, value -> Entry(chunk.toFloat(), value, line.filters.getOrNull(chunk)) }
            LineDataSet(entries, line.label.orEmpty()).apply {
                color = LINE_COLORS[index % LINE_COLORS.size]
                setCircleColor(color)
            }
        }

    private companion object {
        const val CHART_HEIGHT_DP = 200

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
