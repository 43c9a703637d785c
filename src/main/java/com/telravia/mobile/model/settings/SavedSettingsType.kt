package com.telravia.mobile.model.settings

/**
 * Kind of a saved list setting.
 */
enum class SavedSettingsType {
    PREVIEW,
    FILTER,
    SORTING,
}
