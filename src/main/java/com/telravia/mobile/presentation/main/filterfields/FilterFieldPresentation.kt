package com.telravia.mobile.presentation.main.filterfields

import android.content.Context
import com.telravia.mobile.presentation.main.previewfields.models.SettingsSelectableField

/**
 * A regular field of a filter screen. An [Expandable] field opens a picker on click and shows the
 * picked values; a [NonExpandable] field is typed into.
 */
sealed interface FilterFieldPresentation : SettingsSelectableField {
    /** The string resource of the field's label. */
    val nameResId: Int

    /** Whether the filter shows the field before the user chooses the fields. */
    val isDefault: Boolean

    override fun getPresentation(context: Context): String = context.getString(nameResId)

    interface Expandable : FilterFieldPresentation {
        /** A field that picks tags. */
        interface Tags : Expandable

        /** A field that has a value when nothing is picked. */
        interface WDefaultValue : Expandable
    }

    interface NonExpandable : FilterFieldPresentation
}
