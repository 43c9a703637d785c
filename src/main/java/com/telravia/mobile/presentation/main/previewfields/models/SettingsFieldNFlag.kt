package com.telravia.mobile.presentation.main.previewfields.models

import android.content.Context
import android.os.Parcelable
import com.telravia.core.android.recyclerview.diffutil.Diffable
import com.telravia.mobile.model.settings.SavedSettingsField

/**
 * A field of a settings list (which fields rows show, which filter fields are offered) with its
 * flags: chosen, last of its group, hidden by the list's search.
 */
abstract class SettingsFieldNFlag : Diffable, Parcelable {
    abstract val isLastInGroup: Boolean
    abstract val isSelected: Boolean
    abstract val isFiltered: Boolean

    /** The group the field is listed under while it is not chosen. */
    abstract val defaultGroup: GroupOFields

    abstract fun getPresentation(context: Context): String

    /** The same field with other flags. */
    abstract fun copy(isLastInGroup: Boolean, isSelected: Boolean, isFiltered: Boolean): SettingsFieldNFlag

    abstract fun toListableField(): ListableField

    /** The field as the user's settings store it. */
    abstract fun toSavedSettingsField(): SavedSettingsField
}
