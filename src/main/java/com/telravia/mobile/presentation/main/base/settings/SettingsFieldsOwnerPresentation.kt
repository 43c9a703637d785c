package com.telravia.mobile.presentation.main.base.settings

import android.os.Parcelable
import com.telravia.mobile.model.customfield.CustomFieldEntity
import com.telravia.mobile.presentation.main.previewfields.models.GroupOFields
import com.telravia.mobile.presentation.main.previewfields.models.SettingsSelectableField

/**
 * Whose fields a settings screen edits (the fields an orders' or customers' list shows, or its
 * filter offers): the groups the fields are listed under and the regular fields to choose from.
 * [customFieldEntity] names the account's custom fields that can be chosen too.
 */
abstract class SettingsFieldsOwnerPresentation(@JvmField val customFieldEntity: CustomFieldEntity) : Parcelable {

    /** The group the chosen fields are listed under. */
    abstract val groupOActiveFields: GroupOFields

    /** The group the account's custom fields are listed under while not chosen. */
    abstract val groupOCustomFields: GroupOFields

    /** Every group, in the order the screen lists them. */
    abstract val groupOFields: List<GroupOFields>

    /** The regular fields to choose from. */
    abstract val settingsSelectableFields: List<SettingsSelectableField>

    /** The regular field saved under [index] (SavedSettingsRegularField.fieldOrdinal). */
    abstract fun getSettingsSelectableField(index: Int): SettingsSelectableField?

    /** The key the owner's settings are stored under (the owner's class name). */
    val identifier: String
        get() = javaClass.simpleName
}
