package com.telravia.mobile.model.order

/**
 * What a recalculation of an order's sums gave: nothing to ask the CRM because the order has not
 * changed against the order its sums belong to, or the order as the CRM calculated it.
 */
sealed class OrderCalculateChangeSetResult {

    /** The order is as it was: its sums stand. */
    object ChangeSetIsEmpty : OrderCalculateChangeSetResult()

    /** [order] holds the CRM's totals, discounts and each product's discount. */
    data class CalculatedResult(val order: Order.Set1) : OrderCalculateChangeSetResult()
}
