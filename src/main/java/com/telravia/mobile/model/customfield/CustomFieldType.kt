package com.telravia.mobile.model.customfield

/**
 * Type of a custom field.
 */
enum class CustomFieldType {
    TYPE_STRING,
    TYPE_TEXT,
    TYPE_INTEGER,
    TYPE_NUMERIC,
    TYPE_BOOLEAN,
    TYPE_DATE,
    TYPE_DATETIME,
    TYPE_EMAIL,
    TYPE_DICTIONARY,
    TYPE_MULTISELECT_DICTIONARY;

    companion object {
        /** The types by the short names that value previews use; each is the same type. */
        @JvmField val BOOL = TYPE_BOOLEAN
        @JvmField val DATE = TYPE_DATE
        @JvmField val DATE_TIME = TYPE_DATETIME
        @JvmField val SELECT = TYPE_DICTIONARY
        @JvmField val SELECT_MULTI = TYPE_MULTISELECT_DICTIONARY
    }
}
