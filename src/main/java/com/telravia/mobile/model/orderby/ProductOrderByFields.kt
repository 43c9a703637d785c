package com.telravia.mobile.model.orderby

/**
 * A field the products list can be sorted by.
 */
enum class ProductOrderByFields {
    NAME,
}
