package com.telravia.mobile.model.orderby

/**
 * A field the orders list can be sorted by (the names of OrdersSortingField, which the sorting
 * dialog lists).
 */
enum class OrderOrderByFields {
    CREATED_AT,
    NUMBER,
    TOTAL_SUMM,
}
