package com.telravia.mobile.model.order.calculate

import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.other.Money

/**
 * An order as the server calculated its discounts and sums.
 */
interface CalculateOrder : Queryable {
    val totalSumm: Money?
    val summaryDiscount: Money?
    val summaryWeight: Double?
    val discountManualAmount: Float?
    val discountManualPercent: Float?
}
