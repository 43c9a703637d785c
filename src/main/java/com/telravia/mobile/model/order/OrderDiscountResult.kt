/*
 * Result of asking for an order discount: either a computed order with its list of privileges, or
 * a marker that no calculation was needed.
 */
package com.telravia.mobile.model.order

import com.telravia.mobile.model.order.calculate.CalculateOrder
import com.telravia.mobile.model.order.calculate.CalculatePrivilege

sealed class OrderDiscountResult {
    class CalculatedDiscount(
        val calculatedOrder: CalculateOrder,
        val calculatedPriveleges: List<CalculatePrivilege>
    ) : OrderDiscountResult()

    object CalculationIsntNecessary : OrderDiscountResult()
}
