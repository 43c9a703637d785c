/*
 * Writes one owner's active field list as a UserSettings row, keyed by the same host, user id,
 * owner and FILTER-or-PREVIEW type that getActiveFields reads back.
 */
package com.telravia.mobile.data.repository.fieldssettings

import com.telravia.mobile.data.room.entity.UserSettings
import com.telravia.mobile.model.settings.ActivePreviewFields
import com.telravia.mobile.model.settings.SavedSettingsField
import com.telravia.mobile.model.settings.SavedSettingsType

suspend fun AbstractFieldsSettingsRepositoryImpl.saveActiveFields(
    host: String,
    userId: String?,
    owner: String?,
    list: MutableList<SavedSettingsField>
) {
    // Unlike getActiveFields, nothing is caught here, so a failure in setFields reaches the
    // caller.
    appDatabase.userSettingsDao().setFields(
        UserSettings(
            host,
            userId,
            when (this) {
                is FilterSettingsRepositoryImpl -> SavedSettingsType.FILTER
                else -> SavedSettingsType.PREVIEW
            },
            owner,
            ActivePreviewFields(list)
        )
    )
}
