package com.telravia.mobile.presentation.main.analytics.widget.orders.income.model

import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.model.other.Money
import com.telravia.mobile.presentation.main.analytics.model.ChartedEntity
import com.telravia.mobile.presentation.main.analytics.model.`IChartData$Item$Entity`
import com.telravia.mobile.presentation.main.analytics.model.`IChartData$Item$Entry`
import kotlinx.parcelize.Parcelize

/**
 * One line of the income chart: the order totals of [chartedEntity], one per date chunk, and the
 * [filter] of the line's orders, which its points carry.
 */
@Parcelize
class IncomeChartEntityData(
    private val chartedEntity: ChartedEntity,
    val income: List<IncomeEntry>,
    val filter: OrderFilter,
) : `IChartData$Item$Entity` {

    override fun getChartedEntity(): ChartedEntity = chartedEntity

    override fun getList(): List<IncomeEntry> = income

    /** The total of the orders of one date chunk. */
    @Parcelize
    data class IncomeEntry(val money: Money) : `IChartData$Item$Entry` {
        override fun getNumericValue(): Number = money.amount

        override fun plus(number: Number): Number = money.amount + number.toDouble()
    }
}
