/*
 * Two kinds of sorting-dialog row, one for a regular field and one for an account's custom field,
 * share one shape so a single list can hold both. The dialog turns the chosen row into the sorting
 * it applies through toPresentationSortingField with the direction picked. isSame and
 * isContentSame feed the list's Diffable diffing: isSame finds the same row again, and
 * isContentSame decides whether it must be redrawn.
 */
package com.telravia.mobile.presentation.main.pick.sorting.models

import android.content.Context
import android.os.Parcelable
import com.telravia.core.android.recyclerview.diffutil.Diffable
import com.telravia.mobile.model.customfield.CustomField
import com.telravia.mobile.model.orderby.Direction
import com.telravia.mobile.model.settings.SortingFieldOwner
import kotlinx.parcelize.Parcelize

/**
 * A row of the sorting dialog: a field the list can be sorted by, with whether it is the chosen one.
 * SettingsSortingFieldNFlag$RegularFieldNFlag.java is joined here as [RegularFieldNFlag].
 */
sealed class SettingsSortingFieldNFlag : Diffable, Parcelable {
    /**
     * True for the one row whose field is the current sorting; this drives the checked mark and
     * the redraw on change.
     */
    abstract val isSelected: Boolean
    /**
     * The list the field belongs to, so rows of different lists never match.
     */
    abstract val owner: SortingFieldOwner

    /**
     * The label shown in the row.
     */
    abstract fun getPresentation(context: Context): String

    /** The field sorted in [direction]. */
    abstract fun toPresentationSortingField(direction: Direction): PresentationSortingField

    @Parcelize
    data class RegularFieldNFlag(
        val selectableField: SortingSelectableField,
        override val isSelected: Boolean,
        override val owner: SortingFieldOwner,
    ) : SettingsSortingFieldNFlag() {
        override fun getPresentation(context: Context): String = selectableField.getPresentation(context)

        override fun toPresentationSortingField(direction: Direction): PresentationSortingField =
            PresentationSortingField.Regular(selectableField, direction)

        /**
         * Identity ignores isSelected, so checking a row keeps it in place and only rebinds it.
         */
        override fun isSame(other: Any): Boolean =
            other is RegularFieldNFlag && selectableField == other.selectableField && owner == other.owner

        /**
         * Only selection is compared, since isSame already matched the field; e.g. the same field
         * going from unchecked to checked gives isSame true and isContentSame false, so the row is
         * redrawn.
         */
        override fun isContentSame(other: Any): Boolean =
            other is RegularFieldNFlag && isSelected == other.isSelected
    }

    /** A custom field of the account the list can be sorted by. */
    @Parcelize
    data class CustomFieldNFlag(
        val customField: CustomField.Set1,
        override val isSelected: Boolean,
        override val owner: SortingFieldOwner,
    ) : SettingsSortingFieldNFlag() {
        override fun getPresentation(context: Context): String = customField.name.orEmpty()

        override fun toPresentationSortingField(direction: Direction): PresentationSortingField =
            PresentationSortingField.Custom(customField, direction)

        /**
         * Matched by code, not the whole field, so a custom field whose other data changed is
         * still the same row.
         */
        override fun isSame(other: Any): Boolean =
            other is CustomFieldNFlag && customField.code == other.customField.code && owner == other.owner

        /**
         * The whole custom field is compared as well, so a renamed field with the same code is
         * redrawn with its new name.
         */
        override fun isContentSame(other: Any): Boolean =
            other is CustomFieldNFlag && isSelected == other.isSelected && customField == other.customField
    }
}
