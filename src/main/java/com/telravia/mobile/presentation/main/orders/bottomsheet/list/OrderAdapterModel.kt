package com.telravia.mobile.presentation.main.orders.bottomsheet.list

import com.telravia.mobile.model.order.Order

/**
 * A row of the orders sheet: the customer's local order draft, shown first, or one of the
 * customer's orders from the CRM.
 */
sealed class OrderAdapterModel {

    /** The draft kept on the device for the chat's customer, not sent to the CRM yet. */
    data class Draft(val order: Order.Set1) : OrderAdapterModel()

    /** An order of the customer: number, date, sum, prepayment and status. */
    data class Set5(val order: Order.Set3) : OrderAdapterModel()
}
