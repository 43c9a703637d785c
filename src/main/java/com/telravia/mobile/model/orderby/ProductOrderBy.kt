package com.telravia.mobile.model.orderby

/**
 * A sorting of the products list: the [field] in the [direction].
 */
data class ProductOrderBy(
    val direction: Direction,
    val field: ProductOrderByFields,
)
