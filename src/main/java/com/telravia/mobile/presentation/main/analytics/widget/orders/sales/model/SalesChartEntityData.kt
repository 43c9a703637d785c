package com.telravia.mobile.presentation.main.analytics.widget.orders.sales.model

import androidx.annotation.ColorRes
import com.telravia.mobile.presentation.main.analytics.model.ChartedEntity
import com.telravia.mobile.presentation.main.analytics.model.`IChartData$Item$Entity`
import com.telravia.mobile.presentation.main.analytics.model.`IChartData$Item$Entry`
import kotlinx.parcelize.Parcelize

/** One line of the sales chart: the order counts of [chartedEntity], one per date chunk, in [color]. */
@Parcelize
class SalesChartEntityData(
    private val chartedEntity: ChartedEntity,
    val values: List<SalesEntry>,
    @ColorRes val color: Int = chartedEntity.colorResId,
) : `IChartData$Item$Entity` {

    override fun getChartedEntity(): ChartedEntity = chartedEntity

    override fun getList(): List<SalesEntry> = values

    /** The orders of one date chunk. */
    @Parcelize
    data class SalesEntry(val count: Int) : `IChartData$Item$Entry` {
        override fun getNumericValue(): Number = count

        override fun plus(number: Number): Number = count + number.toInt()
    }
}
