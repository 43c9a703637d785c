package com.telravia.mobile.presentation.main.pick.sorting.models

import android.content.Context
import android.os.Parcelable

/**
 * A regular field (one the app defines, not an account's custom field) that a list can be sorted
 * by.
 */
interface SortingSelectableField : Parcelable {
    /** The number the field is saved under (SavedSortingField.Regular.fieldOrdinal). */
    val ordinalVal: Int

    /** The field's name as the sorting dialog shows it. */
    fun getPresentation(context: Context): String
}
