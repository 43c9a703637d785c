package com.telravia.mobile.model

import com.telravia.mobile.model.customfield.CustomFieldValue
import com.telravia.mobile.model.customfield.CustomFieldWithSingleValue

/**
 * An entity that carries values of the account's custom fields, edited by field code.
 */
interface HasCustomFields {

    /** The value held for the custom field [code]; null when there is none. */
    fun getCustomField(code: String): CustomFieldValue?

    /** Sets the value of the custom field [code]; a null code changes nothing. */
    fun setCustomFieldValue(code: String?, value: String?)

    /** Removes the value of the custom field [code]. */
    fun clearCustomFieldValue(code: String)
}

/**
 * The custom-field editing of an entity that keeps its values in a list.
 */
interface HasCustomFieldList : HasCustomFields {
    var customFields: List<CustomFieldWithSingleValue>?

    override fun getCustomField(code: String): CustomFieldWithSingleValue? =
        customFields?.firstOrNull { it.code == code }

    override fun setCustomFieldValue(code: String?, value: String?) {
        if (code == null) return
        val others = customFields.orEmpty().filter { it.code != code }
        customFields = others + CustomFieldWithSingleValue(code, value)
    }

    override fun clearCustomFieldValue(code: String) {
        customFields = customFields?.filter { it.code != code }
    }
}
