/*
 * Models three kinds of order change as a closed hierarchy, and each case carries the affected
 * order's identifier.
 */
package com.telravia.mobile.model.order

sealed class OrderChanged(open val orderId: String) {

    data class OrderCreated(override val orderId: String) : OrderChanged(orderId)

    data class OrderUpdated(override val orderId: String) : OrderChanged(orderId)

    data class OrderDeleted(override val orderId: String) : OrderChanged(orderId)
}
