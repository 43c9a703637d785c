package com.telravia.mobile.model

import com.telravia.mobile.model.customfield.CustomFieldValue
import com.telravia.mobile.model.customfield.CustomDictionaryElement
import com.telravia.mobile.model.customfield.CustomFieldValueElement
import com.telravia.mobile.model.customfield.CustomFieldWithSingleValue
import com.telravia.mobile.presentation.main.extras.refactor.Extra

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

    /**
     * Sets the dictionary field [code] to the picked [elements]: here their element codes, comma
     * separated (the form a filter sends).
     */
    fun setDictionaryValue(code: String, elements: List<Extra>) {
        setCustomFieldValue(code, elements.joinToString(",") { it.id })
    }
}

/**
 * The custom-field editing of an entity that keeps its values in a list.
 */
interface HasCustomFieldList : HasCustomFields {
    var customFields: List<CustomFieldWithSingleValue>?

    override fun getCustomField(code: String): CustomFieldWithSingleValue? =
        customFields?.firstOrNull { it.code == code }

    /** Sets the value of a field the entity holds; a code it doesn't hold changes nothing. */
    override fun setCustomFieldValue(code: String?, value: String?) {
        val current = code?.let(::getCustomField) ?: return
        val others = customFields.orEmpty().filter { it.code != code }
        customFields = others + current.copy(valueElement = value?.let { CustomFieldValueElement.Scalar(it) })
    }

    override fun clearCustomFieldValue(code: String) {
        customFields = customFields?.map { if (it.code == code) it.copy(valueElement = null) else it }
    }

    /**
     * Stores the picked dictionary [elements] as the field's value: a list when the field already
     * holds a list or more than one element was picked, else the single element.
     */
    override fun setDictionaryValue(code: String, elements: List<Extra>) {
        val dictionaryElements = elements.map { extra ->
            extra.payload as? CustomDictionaryElement ?: CustomDictionaryElement(extra.id, extra.title, null)
        }
        val current = getCustomField(code) ?: return
        val isList = current.isMultiselectEnabled || dictionaryElements.size > 1
        val valueElement = if (isList) {
            CustomFieldValueElement.DictionaryElementList(dictionaryElements)
        } else {
            dictionaryElements.firstOrNull()?.let { CustomFieldValueElement.DictionaryElement(it) }
        }
        customFields = customFields.orEmpty().filter { it.code != code } + current.copy(valueElement = valueElement)
    }
}
