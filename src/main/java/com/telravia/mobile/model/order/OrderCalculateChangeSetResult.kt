package com.telravia.mobile.model.order

/**
 * What a recalculation of an order's sums came to: nothing the sums depend on changed since the
 * last calculation, or the order as the CRM calculated it.
 */
sealed class OrderCalculateChangeSetResult {

    /** Carries no data, so one shared object stands for this case. */
    object ChangeSetIsEmpty : OrderCalculateChangeSetResult()

    /** The CRM's totals and discounts, in [calculatedOrder]; OnCalculateOrderDiscountUseCase.execute puts them into an order. */
    class CalculatedResult(val calculatedOrder: Order.Set1) : OrderCalculateChangeSetResult()
}
