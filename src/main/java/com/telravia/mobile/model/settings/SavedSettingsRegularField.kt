package com.telravia.mobile.model.settings

import kotlinx.parcelize.Parcelize

/**
 * A regular field by its position in the app's list of selectable fields.
 */
@Parcelize
data class SavedSettingsRegularField(
    val fieldOrdinal: Int,
) : SavedSettingsField
