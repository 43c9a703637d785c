package com.telravia.mobile.presentation.main.previewfields.models

import android.content.Context
import android.os.Parcelable

/**
 * A regular field (one the app defines, not an account's custom field) that the user can choose
 * to show in list rows or in a filter.
 */
interface SettingsSelectableField : Parcelable {
    /** The group the field is listed under by default. */
    val group: GroupOFields

    /** The number the field is saved under (SavedSettingsRegularField.fieldOrdinal). */
    val ordinalVal: Int

    /** The field's name as the settings list shows it. */
    fun getPresentation(context: Context): String
}
