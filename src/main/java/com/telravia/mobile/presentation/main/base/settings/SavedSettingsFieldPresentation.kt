package com.telravia.mobile.presentation.main.base.settings

import com.telravia.mobile.model.customfield.CustomField
import com.telravia.mobile.model.settings.SavedCustomPreviewField
import com.telravia.mobile.model.settings.SavedSettingsField
import com.telravia.mobile.model.settings.SavedSettingsRegularField
import com.telravia.mobile.model.user.GrantedAction
import com.telravia.mobile.presentation.main.previewfields.models.ListableField

/**
 * A field the user saved in a list's or filter's field settings, on its way to the field the
 * screen shows: [getListableField] finds it among the owner's regular fields or the account's
 * custom fields, or gives null when it no longer exists there.
 */
sealed class SavedSettingsFieldPresentation {

    /**
     * The field to show, or null when the owner or the account no longer has it. [customFields]
     * are the account's custom fields by code. [isActionGranted] is the screen's access check; no
     * field of the owners depends on a grant, so neither kind consults it.
     */
    abstract fun getListableField(
        customFields: Map<String, CustomField>,
        owner: SettingsFieldsOwnerPresentation,
        isActionGranted: (GrantedAction) -> Boolean,
    ): ListableField?

    companion object {
        /** The presentation of a saved field of either kind. */
        fun of(saved: SavedSettingsField): SavedSettingsFieldPresentation = when (saved) {
            is SavedSettingsRegularField -> SavedSettingsRegularFieldPresentation(saved.fieldOrdinal)
            is SavedCustomPreviewField -> SavedCustomPreviewFieldPresentation(saved.code)
        }
    }
}

/** A saved regular field: the owner's field saved under [fieldOrdinal]. */
class SavedSettingsRegularFieldPresentation(val fieldOrdinal: Int) : SavedSettingsFieldPresentation() {
    override fun getListableField(
        customFields: Map<String, CustomField>,
        owner: SettingsFieldsOwnerPresentation,
        isActionGranted: (GrantedAction) -> Boolean,
    ): ListableField? = owner.getSettingsSelectableField(fieldOrdinal)?.let { ListableField.ListableRegularField(it) }
}

/** A saved custom field: the account's custom field with [code], while the account still has it. */
class SavedCustomPreviewFieldPresentation(val code: String) : SavedSettingsFieldPresentation() {
    override fun getListableField(
        customFields: Map<String, CustomField>,
        owner: SettingsFieldsOwnerPresentation,
        isActionGranted: (GrantedAction) -> Boolean,
    ): ListableField? = (customFields[code] as? CustomField.Set1)?.let { ListableField.ListableCustomField(it) }
}
