package com.telravia.mobile.presentation.main.previewfields.models

import android.content.Context
import com.telravia.mobile.model.customfield.CustomField
import com.telravia.mobile.model.settings.SavedCustomPreviewField
import com.telravia.mobile.model.settings.SavedSettingsField
import kotlinx.parcelize.Parcelize

/**
 * A custom field of the account in a settings list, with its flags. It is listed under
 * [defaultGroup] (the owner's custom fields group) while it is not chosen.
 */
@Parcelize
data class CustomFieldNFlag(
    val customField: CustomField.Set1,
    override val defaultGroup: GroupOFields,
    override val isLastInGroup: Boolean,
    override val isSelected: Boolean,
    override val isFiltered: Boolean,
) : SettingsFieldNFlag() {

    override fun getPresentation(context: Context): String = customField.name.orEmpty()

    override fun copy(isLastInGroup: Boolean, isSelected: Boolean, isFiltered: Boolean): SettingsFieldNFlag =
        CustomFieldNFlag(customField, defaultGroup, isLastInGroup, isSelected, isFiltered)

    override fun toListableField(): ListableField = ListableField.ListableCustomField(customField)

    /** Custom fields are saved by their code. */
    override fun toSavedSettingsField(): SavedSettingsField = SavedCustomPreviewField(customField.code)

    override fun isSame(other: Any): Boolean =
        other is CustomFieldNFlag && customField.code == other.customField.code

    override fun isContentSame(other: Any): Boolean =
        other is CustomFieldNFlag && isLastInGroup == other.isLastInGroup &&
            isSelected == other.isSelected && isFiltered == other.isFiltered
}
