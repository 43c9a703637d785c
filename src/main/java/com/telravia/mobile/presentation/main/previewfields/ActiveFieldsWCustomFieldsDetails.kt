package com.telravia.mobile.presentation.main.previewfields

import com.telravia.mobile.model.customfield.CustomField
import com.telravia.mobile.model.settings.SavedCustomPreviewField
import com.telravia.mobile.model.settings.SavedSettingsField
import com.telravia.mobile.model.settings.SavedSettingsRegularField
import com.telravia.mobile.model.settings.SortingFieldOwner
import com.telravia.mobile.presentation.main.base.settings.PreviewFieldsOwnerPresentation
import com.telravia.mobile.presentation.main.previewfields.models.ListableField
import java.util.Optional

/**
 * Joins a list's saved preview fields with the account's custom fields (the zip of its first
 * load): the fields its rows show, in their saved order. Saved fields that the owner or the account
 * no longer has are dropped; with nothing saved, the owner's regular fields of its active group.
 * The saved fields come as a list, or wrapped (the first of a Pair, an Optional; null or empty:
 * nothing saved), as the deferred settings read hands them over.
 */
class ActiveFieldsWCustomFieldsDetails(
    private val previewFieldsOwner: PreviewFieldsOwnerPresentation,
    private val sortingOwner: SortingFieldOwner,
) : (Any?, List<CustomField.Set1>) -> ActiveFieldsWCustomFieldsDetails.Result {

    /** The shown [fields], the account's custom fields by code and the list's sorting owner. */
    class Result(
        @JvmField val fields: List<ListableField>,
        @JvmField val customFields: Map<String, CustomField.Set1>,
        @JvmField val sortingOwner: SortingFieldOwner,
    )

    override fun invoke(activeFields: Any?, customFields: List<CustomField.Set1>): Result {
        val saved = when (activeFields) {
            is Pair<*, *> -> activeFields.first as List<*>?
            is Optional<*> -> activeFields.orElse(null) as List<*>?
            else -> activeFields as List<*>?
        }?.filterIsInstance<SavedSettingsField>()
        val owner = previewFieldsOwner
        val fields = saved?.takeIf { it.isNotEmpty() }?.mapNotNull { savedField ->
            when (savedField) {
                is SavedSettingsRegularField -> owner.getSettingsSelectableField(savedField.fieldOrdinal)
                    ?.let { ListableField.ListableRegularField(it) }
                is SavedCustomPreviewField -> customFields.firstOrNull { it.code == savedField.code }
                    ?.let { ListableField.ListableCustomField(it) }
                else -> null
            }
        } ?: owner.settingsSelectableFields.filter { it.group == owner.groupOActiveFields }
            .map { ListableField.ListableRegularField(it) }
        return Result(fields, customFields.associateBy { it.code }, sortingOwner)
    }
}
