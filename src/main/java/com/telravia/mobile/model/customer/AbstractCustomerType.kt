package com.telravia.mobile.model.customer

/**
 * Individual customer or corporate customer.
 */
enum class AbstractCustomerType {
    CUSTOMER,
    CUSTOMER_CORPORATE,
}
