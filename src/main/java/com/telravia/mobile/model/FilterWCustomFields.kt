package com.telravia.mobile.model

import com.telravia.mobile.model.customfield.ScalarCustomFieldFilter

/**
 * A filter that also holds conditions on custom fields, edited by field code.
 */
abstract class FilterWCustomFields : Filter, HasCustomFields {
    abstract var customFields: List<ScalarCustomFieldFilter>?

    override fun getCustomField(code: String): ScalarCustomFieldFilter? =
        customFields?.firstOrNull { it.code == code }

    override fun setCustomFieldValue(code: String?, value: String?) {
        if (code == null) return
        customFields = customFields.orEmpty().filter { it.code != code } + ScalarCustomFieldFilter(code, value)
    }

    override fun clearCustomFieldValue(code: String) {
        customFields = customFields?.filter { it.code != code }
    }

    /** True when a custom field condition is set. */
    protected fun isCustomFieldFilterSet(): Boolean = customFields.orEmpty().any { it.isSet }
}
