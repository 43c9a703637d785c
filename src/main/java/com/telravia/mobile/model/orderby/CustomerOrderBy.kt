package com.telravia.mobile.model.orderby

/**
 * A sorting of the customers list: the [field] in the [direction].
 */
data class CustomerOrderBy(
    val direction: Direction,
    val field: CustomerOrderByFields,
)
