package com.telravia.mobile.model.customfield

/**
 * Where on the entity's card a custom field is shown.
 */
enum class CustomFieldDisplayArea {
    MAIN_DATA,
    LEGAL_DETAILS,
    UNKNOWN,
}
