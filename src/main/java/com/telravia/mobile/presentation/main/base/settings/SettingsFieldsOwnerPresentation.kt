package com.telravia.mobile.presentation.main.base.settings

import android.os.Parcelable
import com.telravia.mobile.model.customfield.CustomFieldEntity
import com.telravia.mobile.presentation.main.previewfields.models.GroupOFields
import com.telravia.mobile.presentation.main.previewfields.models.SettingsSelectableField

/**
 * Whose fields a settings screen arranges (orders' or customers', in a filter or in list rows):
 * the groups they are listed under, the regular fields the user can choose from, and the entity
 * whose custom fields join them.
 */
sealed class SettingsFieldsOwnerPresentation(val customFieldEntity: CustomFieldEntity) : Parcelable {

    /** The group the chosen (active) fields are listed under. */
    abstract val groupOActiveFields: GroupOFields

    /** The group the account's custom fields are listed under. */
    abstract val groupOCustomFields: GroupOFields

    /** Every group, in the order the settings list shows them. */
    abstract val groupOFields: List<GroupOFields>

    /** Every regular field the user can choose from. */
    abstract val settingsSelectableFields: List<SettingsSelectableField>

    /** The regular field saved under [index] (SettingsSelectableField.ordinalVal). */
    abstract fun getSettingsSelectableField(index: Int): SettingsSelectableField?
}
