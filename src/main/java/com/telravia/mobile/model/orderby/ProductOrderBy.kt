package com.telravia.mobile.model.orderby

import com.telravia.field_map.presentable.FieldMapPresentable

/**
 * A sorting of the products list: the [field] in the [direction].
 */
data class ProductOrderBy(
    val direction: Direction,
    val field: ProductOrderByFields,
) : FieldMapPresentable
