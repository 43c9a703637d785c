package com.telravia.mobile.model.delivery

/**
 * How an extra field of a delivery service is entered.
 */
enum class DeliveryDataFieldType {
    TEXT,
    INTEGER,
    DATE,
    CHOICE,
    AUTOCOMPLETE,
    BOOL,
    TYPE_CHECKBOX,
}
