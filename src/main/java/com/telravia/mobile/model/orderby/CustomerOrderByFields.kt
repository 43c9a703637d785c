package com.telravia.mobile.model.orderby

/**
 * A field the customers list can be sorted by (the names of CustomersSortingField, which the
 * sorting dialog lists).
 */
enum class CustomerOrderByFields {
    CREATED_AT,
    TOTAL_SUMM,
    ORDERS_COUNT,
}
