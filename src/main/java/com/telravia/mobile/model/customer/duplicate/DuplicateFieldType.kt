package com.telravia.mobile.model.customer.duplicate

/**
 * The field by which two customers count as duplicates.
 */
enum class DuplicateFieldType {
    PHONE,
    EMAIL,
}
