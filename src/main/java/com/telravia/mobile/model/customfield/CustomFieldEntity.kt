package com.telravia.mobile.model.customfield

/**
 * The entity a custom field belongs to.
 */
enum class CustomFieldEntity {
    ORDER,
    CUSTOMER,
    CUSTOMER_CORPORATE,
    COMPANY,
}
