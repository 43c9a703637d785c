package com.telravia.mobile.presentation.main.analytics.widget.orders.sales.model

import com.telravia.mobile.presentation.main.analytics.model.ChartedEntity
import com.telravia.mobile.presentation.main.analytics.model.`IChartWithLegendData$LegendItem$Entity`
import kotlinx.parcelize.Parcelize

/** Legend row of one line of the sales chart, with its order count; hiding it hides the line. */
@Parcelize
class SalesLegendEntity(
    private val chartedEntity: ChartedEntity,
    val totalCount: Int,
    private var visible: Boolean = true,
) : `IChartWithLegendData$LegendItem$Entity` {

    override fun getChartedEntity(): ChartedEntity = chartedEntity

    override fun isVisible(): Boolean = visible

    override fun setVisible(isVisible: Boolean) {
        visible = isVisible
    }
}
