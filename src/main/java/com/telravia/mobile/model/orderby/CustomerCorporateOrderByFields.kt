package com.telravia.mobile.model.orderby

/**
 * A field the corporate customers list can be sorted by (the names of
 * CustomersCorporateSortingField, which the sorting dialog lists).
 */
enum class CustomerCorporateOrderByFields {
    CREATED_AT,
    TOTAL_SUMM,
    ORDERS_COUNT,
}
