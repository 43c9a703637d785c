/*
 * Parcelable chart data for the dialog-conversion widget, passing its series, legend, date range,
 * date chunks and filters to the IChartLineData base. Its only own logic converts the base's shown
 * series into a chart LineData.
 */
package com.telravia.mobile.presentation.main.analytics.widget.dialogs.conversion.model

import android.content.Context
import com.github.mikephil.charting.data.LineData
import com.telravia.mobile.model.analytics.AnalyticsWidget
import com.telravia.mobile.model.filter.AnalyticsChatsFilter
import com.telravia.mobile.model.filter.RelativeDateRange
import com.telravia.mobile.presentation.main.analytics.model.IChartLineData
import kotlinx.parcelize.Parcelize

@Parcelize
class DlgConversionChartData(override val fullList: List<DlgConversionChartEntityData>, override val fullLegend: List<DlgConversionLegendEntity>, val dateRange: RelativeDateRange, val dateChunkList: List<RelativeDateRange>, val filters: List<AnalyticsChatsFilter>) :
    IChartLineData(
        fullList, fullLegend, dateRange, dateChunkList, filters
    ) {

    /**
     * Casts showList to the conversion entity type, which is unchecked, then builds one dataset
     * per entity from its values and color via the base getLineDataSets.
     */
    override fun toLineData(context: Context, chartType: AnalyticsWidget.ChartType) = LineData(getLineDataSets(showList as List<DlgConversionChartEntityData>, context, chartType, { it.values }, { it.color }))

}
