package com.telravia.mobile.model.orderby

/**
 * A sorting of the corporate customers list: the [field] in the [direction].
 */
data class CustomerCorporateOrderBy(
    val direction: Direction,
    val field: CustomerCorporateOrderByFields,
)
