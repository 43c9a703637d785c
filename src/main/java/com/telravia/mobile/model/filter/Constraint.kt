package com.telravia.mobile.model.filter

/**
 * A condition on the tasks to load, built from [Node]s.
 */
sealed class Constraint {

    /** Every one of [nodes] holds. */
    class And(vararg val nodes: Node) : Constraint()

    /** One condition on a task. */
    sealed class Node {
        /** The task belongs to the order [orderId]. */
        data class OrderId(val orderId: String) : Node()

        /** The task belongs to the customer [customerId]. */
        data class CustomerId(val customerId: String) : Node()
    }
}
