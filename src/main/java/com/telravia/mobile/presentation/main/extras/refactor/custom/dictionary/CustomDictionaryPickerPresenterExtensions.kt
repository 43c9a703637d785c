/*
 * Extension functions on CustomDictionaryPickerPresenter that open the dictionary picker for one
 * custom field and write the result back into the presenter's entity. The field code goes out
 * inside the payload bundle and comes back with the result, which tells the result handler which
 * field to update.
 */
@file:JvmName("CustomDictionaryPickerPresenterKt")

package com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary

import android.os.Bundle
import android.os.Parcelable

import androidx.core.os.bundleOf
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerResult

import com.telravia.mobile.R
import com.telravia.mobile.model.customfield.CustomDictionaryElement
import com.telravia.mobile.model.customfield.CustomField
import com.telravia.mobile.presentation.main.extras.toExtra

fun CustomDictionaryPickerPresenter.onCustomDictionaryFieldClick(customField: CustomField.Set1) {
    // Throws if the entity holds no value for this code, so the field value must exist before the
    // click.
    val fieldValue = entity.getCustomField(customField.code)!!

    // Existing dictionary values become preselected extras. A null value starts the picker with
    // nothing selected.
    val selectedElements = fieldValue.dictionaryValue
        ?.map(CustomDictionaryElement::toExtra)
        ?.toMutableList()
        ?: mutableListOf()

    val payload = bundleOf(
        "parameter.customFieldCode" to customField.code
    )
    val args = Args(
        customField = customField,
        requestKey = requestKey,
        titleRes = R.string.select_value,
        selectedExtras = selectedElements,
        payload = payload,
        isMultiselectEnabled = fieldValue.isMultiselectEnabled
    )
    pickDictionaryElement(args)
}

fun CustomDictionaryPickerPresenter.onPickCustomFieldResult(result: Bundle) {
    // A null result list leaves the entity untouched.
    val pickedElements = ExtraPickerResult.getResultList(result) ?: return

    // The cast and the !! both throw unless the result carries the payload built in
    // onCustomDictionaryFieldClick.
    val customFieldCode = (result.getParcelable<Parcelable>("payload") as Bundle)
        .getString("parameter.customFieldCode")!!

    // Picking zero elements clears the field rather than storing an empty list.
    if (pickedElements.isNotEmpty()) {
        entity.setDictionaryValue(customFieldCode, pickedElements)
    } else {
        entity.clearCustomFieldValue(customFieldCode)
    }

    // The presenter is notified after both branches.
    onEntityUpdated()
}
