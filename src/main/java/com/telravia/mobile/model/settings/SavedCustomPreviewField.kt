package com.telravia.mobile.model.settings

import kotlinx.parcelize.Parcelize

/**
 * A custom field of the account by its code.
 */
@Parcelize
data class SavedCustomPreviewField(
    val code: String,
) : SavedSettingsField
