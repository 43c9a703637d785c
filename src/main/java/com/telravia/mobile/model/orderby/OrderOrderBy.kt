package com.telravia.mobile.model.orderby

/**
 * A sorting of the orders list: the [field] in the [direction].
 */
data class OrderOrderBy(
    val direction: Direction,
    val field: OrderOrderByFields,
)
