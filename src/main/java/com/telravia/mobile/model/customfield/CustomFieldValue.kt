package com.telravia.mobile.model.customfield

/**
 * The value an entity or filter holds for one custom field.
 */
interface CustomFieldValue {
    val code: String
    val value: String?
    val dictionaryValue: List<CustomDictionaryElement>?
    val isMultiselectEnabled: Boolean
}
