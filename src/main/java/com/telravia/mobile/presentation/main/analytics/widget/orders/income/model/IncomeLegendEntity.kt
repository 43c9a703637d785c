package com.telravia.mobile.presentation.main.analytics.widget.orders.income.model

import com.telravia.mobile.model.other.Money
import com.telravia.mobile.presentation.main.analytics.model.ChartedEntity
import com.telravia.mobile.presentation.main.analytics.model.`IChartWithLegendData$LegendItem$Entity`
import kotlinx.parcelize.Parcelize

/** Legend row of one line of the income chart, with its total; hiding it hides the line. */
@Parcelize
class IncomeLegendEntity(
    private val chartedEntity: ChartedEntity,
    val totalIncome: Money?,
    private var visible: Boolean = true,
) : `IChartWithLegendData$LegendItem$Entity` {

    override fun getChartedEntity(): ChartedEntity = chartedEntity

    override fun isVisible(): Boolean = visible

    override fun setVisible(isVisible: Boolean) {
        visible = isVisible
    }
}
