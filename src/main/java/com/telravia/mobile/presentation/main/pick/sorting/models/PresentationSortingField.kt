package com.telravia.mobile.presentation.main.pick.sorting.models

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import com.telravia.mobile.model.customfield.CustomField
import com.telravia.mobile.model.orderby.Direction
import com.telravia.mobile.model.settings.SavedSortingField
import kotlinx.parcelize.Parcelize

/**
 * The sorting a list applies: the field (a regular field of the app or a custom field of the
 * account) and the [direction]. The sorting dialog hands it back under [KEY_RESULT].
 */
sealed class PresentationSortingField : Parcelable {

    abstract val direction: Direction

    /** The field's name as the list's sorting button shows it. */
    abstract fun getPresentation(context: Context): String

    /** The sorting as the user's settings store it; null when it can't be stored. */
    abstract fun toSavedSortingField(): SavedSortingField?

    @Parcelize
    data class Regular(
        val selectableField: SortingSelectableField,
        override val direction: Direction,
    ) : PresentationSortingField() {
        override fun getPresentation(context: Context): String = selectableField.getPresentation(context)

        override fun toSavedSortingField(): SavedSortingField =
            SavedSortingField.Regular(selectableField.ordinalVal, direction)
    }

    /** A custom field's sorting: the stored settings keep regular fields only. */
    @Parcelize
    data class Custom(
        val customField: CustomField.Set1,
        override val direction: Direction,
    ) : PresentationSortingField() {
        override fun getPresentation(context: Context): String = customField.name.orEmpty()

        override fun toSavedSortingField(): SavedSortingField? = null
    }

    companion object {
        /** The result key of the sorting dialog. */
        const val KEY_RESULT = "SortingField"

        /** The sorting the dialog handed back in [result]; null when it holds none. */
        @JvmStatic
        fun getResult(result: Bundle): PresentationSortingField? = result.getParcelable(KEY_RESULT)
    }
}
