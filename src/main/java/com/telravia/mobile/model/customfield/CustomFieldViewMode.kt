package com.telravia.mobile.model.customfield

/**
 * How a custom field is shown in the mobile app.
 */
enum class CustomFieldViewMode {
    VIEW_MODE_EDITABLE,
    READ_ONLY,
    HIDDEN_AND_OPTIONAL,
    HIDDEN_AND_MANDATORY,
    NONE,
}
