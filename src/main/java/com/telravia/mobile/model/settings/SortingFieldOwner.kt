package com.telravia.mobile.model.settings

/**
 * The list whose sorting a saved sorting field belongs to.
 */
enum class SortingFieldOwner {
    ORDER,
    TASK,
    CUSTOMER,
    CUSTOMER_CORPORATE,
    PRODUCT,
}
