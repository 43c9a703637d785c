package com.telravia.mobile.presentation.main.previewfields.models

import android.content.Context
import android.os.Parcelable
import com.telravia.mobile.model.customfield.CustomField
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
