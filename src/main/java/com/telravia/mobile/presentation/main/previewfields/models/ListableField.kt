package com.telravia.mobile.presentation.main.previewfields.models

import android.content.Context
import android.os.Parcelable
import com.telravia.mobile.model.customfield.CustomField
import com.telravia.mobile.model.settings.SettingsFieldOwner
import kotlinx.parcelize.Parcelize

/** A field that list rows show or a filter offers: a regular field of the app or an account's custom field. */
sealed class ListableField : Parcelable {

    /** The field's name as lists show it. */
    abstract fun getPresentation(context: Context): String

    /** Wraps a single selectable field. Equality and hashing depend only on that field. */
    @Parcelize
    data class ListableRegularField(@JvmField val selectableField: SettingsSelectableField) : ListableField() {
        override fun getPresentation(context: Context): String = selectableField.getPresentation(context)
    }

    /** Wraps a custom field of the account. */
    @Parcelize
    data class ListableCustomField(@JvmField val customField: CustomField.Set1) : ListableField() {
        override fun getPresentation(context: Context): String = customField.name.orEmpty()
    }
}

/**
 * The dynamic part of a list query for the preview [fields] a list's rows show: the regular fields
 * shown (first) and the codes of the shown custom fields of [owner]'s entity (second). Null fields
 * (not loaded yet) ask for nothing dynamic.
 */
fun buildDynamicQuery(fields: List<*>?, owner: SettingsFieldOwner): Pair<List<SettingsSelectableField>, List<String>> {
    val shown = fields.orEmpty().filterIsInstance<ListableField>()
    val regular = shown.filterIsInstance<ListableField.ListableRegularField>().map { it.selectableField }
    val customCodes = shown.filterIsInstance<ListableField.ListableCustomField>()
        .map { it.customField }
        .filter { it.entity == null || it.entity.name == owner.name }
        .map { it.code }
    return regular to customCodes
}
